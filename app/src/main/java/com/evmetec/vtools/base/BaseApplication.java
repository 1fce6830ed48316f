/*
 * Process-wide setup. onCreate stores the application as a static context and instance and records
 * the screen size in pixels. It then turns off FFmpeg debug output, starts Umeng analytics with
 * automatic page collection, starts Bugly crash reporting tagged with the channel from
 * ChannelUtils, and initializes the TTAdSdk ad SDK. The static fields hold 0 or null until
 * onCreate has run, so code must not read them earlier.
 */
package com.evmetec.vtools.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.evmetec.vtools.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zhaisoft.lib.updater.UpdaterApplication;

import app.support.common.util.ChannelUtils;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

public class BaseApplication extends UpdaterApplication {
    /**
     * Written only in onCreate, so the value reflects the orientation at launch and is 0 before
     * that.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static Context context;
    public static BaseApplication instance;
    /**
     * The action is the package name with the argument appended: for action ".done" the action
     * string is the package name followed by ".done". The attached Bundle is empty. The broadcast
     * is sent through the static instance, so it fails if called before onCreate sets that field.
     */
    public void sendBroadcastAction(String action){
        Intent notification = new Intent(getPackageName() + action);
        Bundle bundle = new Bundle();
        notification.putExtras(bundle);
        BaseApplication.instance.getApplicationContext().sendBroadcast(notification);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        DisplayMetrics dm = this.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // Set after the screen metrics, so anything reading instance also finds the screen size
        // ready.
        instance = this;
        RxFFmpegInvoke.getInstance().setDebug(false);
        UMConfigure.init(this, "", ChannelUtils.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
        //统计自动页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // The strategy carries the same channel string given to UMConfigure, so crash reports and
        // analytics are tagged alike.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setAppChannel(ChannelUtils.getChannel());
        CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
        CrashReport.initCrashReport(getApplicationContext(), "", false, strategy);

        TTAdSdk.init(this, new TTAdConfig.Builder()
                .appId("")
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(getString(R.string.app_name))
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)//是否支持多进程
                .asyncInit(true)
                .debug(false)
                .build());

    }
}
