/*
 * Fetches one Tencent splash ad into the caller's container and turns the SDK's four splash
 * callbacks into EGADListener calls: loaded becomes onADLoad, no ad becomes onError, present
 * becomes onADShow and dismissed becomes onADClose. The listener may be null, and every callback
 * checks it before calling. Everything happens in the single static loadAD call, and no state is
 * kept between calls.
 */
package com.zaltato.sdk.ad.qqad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zaltato.sdk.ad.EGADListener;
import com.zaltato.sdk.util.StringUtil;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.util.AdError;

/**
 * 开屏广告：加载成功后SDK把广告view放进传入的container中。
 */
public class QQSplashAD {

    public static void loadAD(Activity activity, FrameLayout container, String posId, final EGADListener egadListener) {
        StringUtil.showLog("QQSplashAD-loadAD-posId:" + posId);
        // Old children are removed so only this ad's view fills the container.
        container.removeAllViews();
        // The anonymous listener captures the final egadListener, so callbacks that arrive later
        // still reach the caller's listener.
        SplashAD splashAD = new SplashAD(activity, posId, new SplashAD.SplashADListener() {
            @Override
            public void onADLoaded(long expireTimestamp) {
                // The expiry timestamp is only logged; nothing here compares it with the clock.
                StringUtil.showLog("QQSplashAD-loadAD-onADLoaded:" + expireTimestamp);
                if (egadListener != null) {
                    egadListener.onADLoad();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                StringUtil.showLog("QQSplashAD-loadAD-onNoAD-code:" + adError.getErrorCode() + "----msg:" + adError.getErrorMsg());
                if (egadListener != null) {
                    // The SDK's code and message are passed through unchanged, so callers see
                    // Tencent's own error codes.
                    egadListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                }
            }

            @Override
            public void onADPresent() {
                StringUtil.showLog("QQSplashAD-loadAD-onADPresent");
                if (egadListener != null) {
                    egadListener.onADShow();
                }
            }

            @Override
            public void onADDismissed() {
                StringUtil.showLog("QQSplashAD-loadAD-onADDismissed");
                if (egadListener != null) {
                    egadListener.onADClose();
                }
            }
        });
        // Fetches, then shows in container at once.
        splashAD.fetchAndShowIn(container);
    }
}
