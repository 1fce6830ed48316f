package app.ad.download.callback;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 权限处理接口
 */
public interface PermissionHandler {
    /**
     * 检查权限
     * @param context 上下文
     * @param permission 权限名称
     * @return 是否有权限
     */
    boolean checkPermission(@NonNull Context context, @NonNull String permission);
    
    /**
     * 请求权限
     * @param activity 活动上下文
     * @param permissions 权限数组
     * @param callback 权限回调
     */
    void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, PermissionCallback callback);
    
    /**
     * 处理权限请求结果
     * @param activity 活动上下文
     * @param requestCode 请求码
     * @param permissions 权限数组
     * @param grantResults 授权结果
     */
    void onRequestPermissionsResult(@NonNull Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
