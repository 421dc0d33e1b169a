/*
 * Sets up the Pangolin SDK once per process and hands out its ad manager. init builds a TTAdConfig
 * from the app ID and name and calls TTAdSdk.init only the first time; get returns the SDK's
 * manager whether or not init ran, only logging a warning when it hasn't.
 */
package com.zaltato.sdk.ad.pangolin;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zaltato.sdk.util.StringUtil;

public class TTAdManagerHolder {

    /**
     * Set after the first TTAdSdk.init; later init calls, even with other IDs or names, do
     * nothing.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        if (!sInit) {
            StringUtil.showLog("TTAdManagerHolder-TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, String tTAppID, String tTAppName) {
        doInit(context, tTAppID, tTAppName);
    }

    //穿山甲广告sdk的初始化操作，只执行一次
    private static void doInit(Context context, String tTAppID, String tTAppName) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context, tTAppID, tTAppName));
            sInit = true;
        }
    }

    private static TTAdConfig buildConfig(Context context, String tTAppID, String tTAppName) {
        return new TTAdConfig.Builder()
                .appId(tTAppID)//穿山甲的APP ID
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(tTAppName) //穿山甲的APP 名称
                .titleBarTheme(1)  //广告落地页标题栏主题（字体颜色、标题栏背景）
                .allowShowNotify(true)  //是否允许SDK展示通知栏提示
                .directDownloadNetworkType(4, 5)  //允许直接下载的网络状态集合
                .supportMultiProcess(true)  //是否支持多进程
                .needClearTaskReset()
                .build();
    }
}
