package com.zaltato.sdk.ad.pangolin;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.zaltato.sdk.ad.EGADListener;
import com.zaltato.sdk.util.StringUtil;

/**
 * Holds at most one full-screen video ad in static state shared by every caller; each successful
 * load replaces the ad from the previous one.
 */
public class PangolinFullAD {
    private static TTAdNative.TTFullScreenVideoAd mttFullVideoAd;

    /**
     * 加载全屏视频广告
     *
     * @param context      上下文
     * @param codeId       广告位ID
     * @param width        期望宽度
     * @param height       期望高度
     * @param egadListener 广告回调
     */
    public static void loadAd(Context context, String codeId, int width, int height, final EGADListener egadListener) {
        StringUtil.showLog("PangolinFullAD-loadAd-codeId:" + codeId + "-----width:" + width + "-----height:" + height
                + "-----egadListener:" + egadListener);
        TTAdManagerHolder.get().createAdNative(context).loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(codeId)
                .setExpressViewAcceptedSize(width, height)
                .build(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                StringUtil.showLog("PangolinFullAD-loadAd-onError-Callback --> onError: " + code + ", " + message);
                if (egadListener != null) {
                    egadListener.onError(code, message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTAdNative.TTFullScreenVideoAd ad) {
                StringUtil.showLog("PangolinFullAD-loadAd-Callback --> onFullScreenVideoAdLoad");
                // Replaces any earlier ad that was not shown.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTAdNative.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        StringUtil.showLog("PangolinFullAD-Callback --> fullVideoAd show");
                        if (egadListener != null) {
                            egadListener.onADShow();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        StringUtil.showLog("PangolinFullAD-Callback --> fullVideoAd close");
                        if (egadListener != null) {
                            egadListener.onADClose();
                        }
                    }
                });
                if (egadListener != null) {
                    egadListener.onADLoad();
                }
            }
        });
    }

    /**
     * Shows only a loaded ad, then drops the reference, so each ad plays at most once.
     */
    public static void showTTAFullAD(Activity activity) {
        if (mttFullVideoAd != null) {
            mttFullVideoAd.showFullScreenVideoAd(activity);
            mttFullVideoAd = null;
        } else {
            StringUtil.showLog("PangolinFullAD-showTTAFullAD-notload");
        }
    }
}
