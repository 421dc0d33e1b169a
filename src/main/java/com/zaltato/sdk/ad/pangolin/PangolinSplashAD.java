/*
 * Requests one splash ad for a slot id within fetchDelay milliseconds and shows it in the
 * container, mapping the SDK's error, load, show and time-over callbacks onto the optional
 * EGADListener. Show and close come only from the listener set on the loaded ad, so an ad that
 * fails to load reports onError and nothing else.
 */
package com.zaltato.sdk.ad.pangolin;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.zaltato.sdk.ad.EGADListener;
import com.zaltato.sdk.util.StringUtil;

/**
 * Loads a splash into the container; its close comes when the splash times out.
 */
public class PangolinSplashAD {

    /**
     * 加载开屏广告
     *
     * @param context      上下文
     * @param container    广告容器
     * @param posId        广告位ID
     * @param fetchDelay   拉取广告的超时时间(毫秒)
     * @param skipViewId   跳过按钮的ID，0为SDK自带的跳过
     * @param egadListener 广告回调
     */
    public static void loadAd(Context context, final FrameLayout container, String posId, int fetchDelay, int skipViewId, final EGADListener egadListener) {
        StringUtil.showLog("PangolinSplashAD-loadAd-posId:" + posId + "-----fetchDelay:" + fetchDelay + "-----skipViewId:"
                + skipViewId + "-----egadListener:" + egadListener);
        // fetchDelay goes in as loadSplashAd's last argument; unlike the other Pangolin loaders,
        // no accepted view size is set on the slot.
        TTAdManagerHolder.get().createAdNative(context).loadSplashAd(new AdSlot.Builder().setCodeId(posId)
                .build(), new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                StringUtil.showLog("PangolinSplashAD-loadAd-onError-Callback --> onError: " + code + ", " + message);
                if (egadListener != null) {
                    // Failures pass the SDK's own code and message on unchanged.
                    egadListener.onError(code, message);
                }
            }

            @Override
            public void onSplashAdLoad(TTAdNative.TTSplashAd ad) {
                StringUtil.showLog("PangolinSplashAD-loadAd-Callback --> onSplashAdLoad");
                if (egadListener != null) {
                    // onADLoad fires before the splash view is added, so at that point the
                    // container still shows its old content.
                    egadListener.onADLoad();
                }
                ad.setSplashInteractionListener(new TTAdNative.SplashInteractionListener() {
                    @Override
                    public void onAdShow(View view) {
                        StringUtil.showLog("PangolinSplashAD-Callback --> onAdShow");
                        if (egadListener != null) {
                            egadListener.onADShow();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        StringUtil.showLog("PangolinSplashAD-Callback --> onAdTimeOver");
                        if (egadListener != null) {
                            // Only the end of the splash's time maps to onADClose; no other way of
                            // leaving the splash is forwarded here.
                            egadListener.onADClose();
                        }
                    }
                });
                // The splash fills the container alone; the show follows once it is on screen.
                container.removeAllViews();
                container.addView(ad.getSplashView());
            }
        }, fetchDelay);
    }
}
