package app.ad.download;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.downloadnew.a.a.a;

import app.ad.download.callback.DialogProvider;
import app.ad.download.callback.DownloadStatusCallback;
import app.ad.download.callback.ExtraJsonProvider;
import app.ad.download.callback.HttpCallback;
import app.ad.download.callback.PermissionHandler;
import app.ad.download.info.DownloadOptions;
import app.ad.downloader.listener.DownloadTrackListener;

/**
 * @description 下载构建器接口
 */
public interface DownloadBuilder {
    
    /**
     * 设置下载参数
     * @param info 下载信息
     * @return Builder
     */
    DownloadBuilder setDownloadOptions(@NonNull a info);
    
    /**
     * 设置状态回调
     * @param callback 状态回调
     * @return Builder
     */
    DownloadBuilder setStatusCallback(@NonNull DownloadStatusCallback callback);
    
    DownloadBuilder setEventCallback(@NonNull HttpCallback callback);
    
    /**
     * 设置权限处理器
     * @param handler 权限处理器
     * @return Builder
     */
    DownloadBuilder setPermissionHandler(@NonNull PermissionHandler handler);
    
    /**
     * 设置扩展 JSON/额外信息 提供者
     * @param provider 提供者
     * @return Builder
     */
    DownloadBuilder setExtraJsonProvider(@NonNull ExtraJsonProvider provider);
    
    /**
     * 设置对话框提供者
     * @param provider 提供者
     * @return Builder
     */
    DownloadBuilder setDialogProvider(@NonNull DialogProvider provider);
    
    /**
     * 设置下载一般配置
     * @param options 配置
     * @return Builder
     */
    DownloadBuilder setOptions(@NonNull DownloadOptions options);
    
    /**
     * 设置事件追踪监听器
     * @param listener 监听器
     * @return Builder
     */
    DownloadBuilder setTrackListener(DownloadTrackListener listener);
    
    /**
     * 设置下载tag
     * @param tag Tag
     * @return Builder
     */
    DownloadBuilder setTag(String tag);
}
