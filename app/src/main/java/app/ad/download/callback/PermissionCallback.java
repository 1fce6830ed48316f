package app.ad.download.callback;

/**
 * 权限回调接口
 */
public interface PermissionCallback {

    /**
     * 权限授予
     */
    void onGranted();

    /**
     * 权限拒绝
     * @param permission 被拒绝的权限
     */
    void onDenied(String permission);
}
