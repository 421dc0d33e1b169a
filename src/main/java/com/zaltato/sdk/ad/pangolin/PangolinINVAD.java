package com.zaltato.sdk.ad.pangolin;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.zaltato.sdk.ad.EGADListener;
import com.zaltato.sdk.util.StringUtil;

/**
 * Holds at most one interstitial ad in static state shared by every caller; each ad that renders
 * replaces the one before it.
 */
public class PangolinINVAD {
    private static TTAdNative.TTNativeExpressAd mTTAd;

    /**
     * 加载插屏广告
     *
     * @param context      上下文
     * @param codeId       广告位ID
     * @param width        期望宽度
     * @param height       期望高度
     * @param egadListener 广告回调
     */
    public static void loadAd(Context context, String codeId, int width, int height, final EGADListener egadListener) {
        StringUtil.showLog("PangolinINVAD-loadAd-codeId:" + codeId + "-----width:" + width + "-----height:" + height
                + "-----egadListener:" + egadListener);
        TTAdManagerHolder.get().createAdNative(context).loadInteractionExpressAd(new AdSlot.Builder().setCodeId(codeId)
                .setExpressViewAcceptedSize(width, height)
                .build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                StringUtil.showLog("PangolinINVAD-loadAd-onError-Callback --> onError: " + code + ", " + message);
                if (egadListener != null) {
                    egadListener.onError(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(final TTAdNative.TTNativeExpressAd ad) {
                StringUtil.showLog("PangolinINVAD-loadAd-Callback --> onNativeExpressAdLoad");
                // Listeners are bound to this ad object, so its events go to the egadListener
                // passed to this loadAd call.
                ad.setExpressInteractionListener(new TTAdNative.ExpressAdInteractionListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        StringUtil.showLog("PangolinINVAD-Callback --> onRenderSuccess");
                        // Only a rendered ad can be shown, so it is kept from here on.
                        mTTAd = ad;
                        if (egadListener != null) {
                            egadListener.onADLoad();
                        }
                    }

                    @Override
                    public void onAdShow(View view) {
                        StringUtil.showLog("PangolinINVAD-Callback --> onAdShow");
                        if (egadListener != null) {
                            egadListener.onADShow();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        StringUtil.showLog("PangolinINVAD-Callback --> onAdDismiss");
                        if (egadListener != null) {
                            egadListener.onADClose();
                        }
                    }
                });
                ad.render();
            }
        });
    }

    /**
     * Shows only a rendered ad, then drops the reference, so each ad shows at most once.
     */
    public static void showINVAD(Activity activity) {
        if (mTTAd != null) {
            mTTAd.showInteractionExpressAd(activity);
            mTTAd = null;
        } else {
            StringUtil.showLog("PangolinINVAD-showINVAD-notload");
        }
    }
}
