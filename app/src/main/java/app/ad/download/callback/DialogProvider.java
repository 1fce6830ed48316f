package app.ad.download.callback;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ad.download.info.DownloadDialogInfo;
import app.ad.download.model.DownloadItem;

/**
 * 对话框提供器接口
 */
public interface DialogProvider {
    /**
     * 显示对话框
     * @param type 对话框类型
     * @param context 上下文
     * @param item 下载任务
     * @param msg 消息内容
     * @param drawable 图片
     * @param flag 标志
     */
    void showDialog(int type, @Nullable Context context, @Nullable DownloadItem item, String msg, Drawable drawable, int flag);
    
    /**
     * 创建自定义对话框
     * @param info        下载信息
     * @return Dialog 自定义对话框
     */
    Dialog createDialog(@NonNull DownloadDialogInfo info);
}
