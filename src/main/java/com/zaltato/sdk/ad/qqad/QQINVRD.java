/*
 * Keeps one non-full-screen interstitial in a static field, separate from QQINVFullRD's: load
 * destroys the previous ad, builds a new one bound to the given listener and calls loadAD, and
 * show displays whatever load last built.
 */
package com.zaltato.sdk.ad.qqad;

import android.app.Activity;

import com.zaltato.sdk.ad.EGADListener;
import com.zaltato.sdk.util.StringUtil;
import com.zaltato.sdk.util.UiUtil;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.comm.util.AdError;

/**
 * 插屏广告-旧版。Keeps its own ad, apart from QQINVAD2's.
 */
public class QQINVRD {
    private static UnifiedInterstitialAD iad;

    public static void load(Activity activity, String posId, final EGADListener egadListener) {
        StringUtil.showLog("QQINVRD-load-posId:" + posId);
        // 销毁上一次的插屏广告
        if (iad != null) {
            iad.destroy();
        }
        // Stored before loading finishes, so show targets this ad even if onNoAD follows.
        iad = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialAD.UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                StringUtil.showLog("QQINVRD-load-onADReceive");
                // Receive maps to onADLoad, no-ad to onError, exposure to onADShow and close to
                // onADClose.
                if (egadListener != null) {
                    egadListener.onADLoad();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                StringUtil.showLog("QQINVRD-load-onNoAD-code:" + adError.getErrorCode() + "----msg:" + adError.getErrorMsg());
                if (egadListener != null) {
                    egadListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                }
            }

            @Override
            public void onADExposure() {
                StringUtil.showLog("QQINVRD-load-onADExposure");
                if (egadListener != null) {
                    egadListener.onADShow();
                }
            }

            @Override
            public void onADClosed() {
                StringUtil.showLog("QQINVRD-load-onADClosed");
                if (egadListener != null) {
                    egadListener.onADClose();
                }
            }
        });
        // Asynchronous: onADReceive or onNoAD reports the result.
        iad.loadAD();
    }

    /**
     * Only checks that a load was started, not that onADReceive has fired.
     */
    public static void show(Activity activity) {
        StringUtil.showLog("QQINVRD-show");
        if (iad != null) {
            // show() takes no activity; the activity passed to this method is used only for the
            // toast.
            iad.show();
        } else {
            // Before any load, the user gets a toast and nothing is shown.
            UiUtil.showToast(activity, "请加载广告后再进行展示!");
            StringUtil.showLog("请加载广告后再进行展示");
        }
    }
}
