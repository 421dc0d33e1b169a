/*
 * Loads and shows a QQ half-screen express interstitial through one static ad object. Each loadAd
 * destroys the previous object, builds a new one whose listener forwards load, show, click, close
 * and errors to the caller's EGADListener, and starts a half-screen load. showAd shows whatever
 * object the latest loadAd created.
 */
package com.zaltato.sdk.ad.qqad;

import android.app.Activity;
import android.util.Log;

import com.zaltato.sdk.ad.EGADListener;
import com.zaltato.sdk.util.StringUtil;
import com.zaltato.sdk.util.UiUtil;
import com.qq.e.ads.interstitial3.ExpressInterstitialAD;
import com.qq.e.ads.interstitial3.ExpressInterstitialAdListener;
import com.qq.e.comm.util.AdError;

public class QQINVAD2 {
    private final static String TAG = QQINVAD2.class.getSimpleName();
    /**
     * Holds the object from the latest loadAd; it is never cleared, so showAd can be called again
     * after a close.
     */
    private static ExpressInterstitialAD mExpressInterstitialAD;  // 插屏广告对象

    public static void loadAd(Activity activity, String posId, final EGADListener egadListener) {
        // 销毁上一次的插屏广告
        if (mExpressInterstitialAD != null) {
            // Released before it is replaced, so at most one interstitial object is held at a
            // time.
            mExpressInterstitialAD.destroy();
        }

        mExpressInterstitialAD = new ExpressInterstitialAD(activity, posId, new ExpressInterstitialAdListener() {

            // Only this callback reports onADLoad, so callers should wait for it before showAd;
            // the duration and eCPM log reads the static field, which is the object from the most
            // recent loadAd.
            @Override
            public void onAdLoaded() {
                // 在插屏广告加载完成后获取视频时长
                Log.i(TAG, "onAdLoaded: VideoDuration " + mExpressInterstitialAD.getVideoDuration() + ", ECPMLevel "
                        + mExpressInterstitialAD.getECPMLevel());
                StringUtil.showLog("QQINVAD2-loadAd-onAdLoaded");
                if (egadListener != null) {
                    egadListener.onADLoad();
                }
            }

            @Override
            public void onVideoCached() {
                // 插屏广告素材缓存成功
                StringUtil.showLog("QQINVAD2-loadAd-onVideoCached");
            }

            @Override
            public void onShow() {
                StringUtil.showLog("QQINVAD2-loadAd-onADShow");
                if (egadListener != null) {
                    egadListener.onADShow();
                }
            }

            @Override
            public void onExpose() {
                // Exposure, caching and video completion are only logged, not forwarded.
                StringUtil.showLog("QQINVAD2-loadAd-onADExpose");
            }

            @Override
            public void onClick() {
                StringUtil.showLog("QQINVAD2-loadAd-onADClick");
                if (egadListener != null) {
                    egadListener.onADClick();
                }
            }

            @Override
            public void onVideoComplete() {
                StringUtil.showLog("QQINVAD2-loadAd-onVideoComplete");
            }

            @Override
            public void onClose() {
                StringUtil.showLog("QQINVAD2-loadAd-onADClose");
                if (egadListener != null) {
                    egadListener.onADClose();
                }
            }

            @Override
            public void onError(AdError adError) {
                StringUtil.showLog("QQINVAD2-loadAd-onError-code:" + adError.getErrorCode() + "----msg:" + adError.getErrorMsg());
                if (egadListener != null) {
                    egadListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                }
            }
        });

        // Starts the load; success or failure arrives only through the listener above.
        mExpressInterstitialAD.loadHalfScreenAD();
    }

    public static void showAd(Activity activity) {
        StringUtil.showLog("QQINVAD2-showAd");
        // Checks only that loadAd has run, not that onAdLoaded fired; readiness is reported
        // through onADLoad.
        if (mExpressInterstitialAD != null) {
            mExpressInterstitialAD.showHalfScreenAD(activity);
        } else {
            // With no object yet, the user sees a toast and the log gets the same text.
            UiUtil.showToast(activity, "请加载广告后再进行展示!");
            StringUtil.showLog("请加载广告后再进行展示");
        }
    }
}
