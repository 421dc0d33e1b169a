/*
 * Manages a single rewarded express video ad from the QQ ad library through static state. loadAd
 * destroys any earlier ad, builds a new one whose callbacks forward load, show, reward, click,
 * close and error events to an optional EGADListener, and starts loading. showAd later displays
 * that same ad only if it exists, has not been shown and has not expired. loadAd must run before
 * showAd. Cache, expose and completion events are only logged.
 */
package com.zaltato.sdk.ad.qqad;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.zaltato.sdk.ad.EGADListener;
import com.zaltato.sdk.util.StringUtil;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * 激励视频-v2
 *
 */
public class QQRVAD2 {
    //Log标签
    private static final String TAG = QQRVAD2.class.getSimpleName();
    /**
     * The only ad instance, shared by both methods and read inside the callbacks; null until the
     * first loadAd.
     */
    private static ExpressRewardVideoAD mRewardVideoAD;


    public static void loadAd(final Context ctx, String adId, final EGADListener egadListener) {
        // Each reload releases the previous ad, so an ad loaded earlier can no longer be shown
        // once loadAd runs again.
        if (mRewardVideoAD != null) {
            mRewardVideoAD.destroy();
        }
        mRewardVideoAD = new ExpressRewardVideoAD(ctx, adId, new ExpressRewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
                // Reads the static field rather than a local, so the callback sees whichever ad is
                // current when it fires.
                Log.i(TAG, "onAdLoaded: VideoDuration " + mRewardVideoAD.getVideoDuration() + ", ECPMLevel " + mRewardVideoAD.getECPMLevel());
                StringUtil.showLog("QQRVAD2-loadAd-onADLoad:" + mRewardVideoAD.getExpireTimestamp());
                if (egadListener != null) {
                    egadListener.onADLoad();
                }
            }

            @Override
            public void onVideoCached() {
                StringUtil.showLog("QQRVAD2-loadAd-onVideoCached");
            }

            @Override
            public void onShow() {
                StringUtil.showLog("QQRVAD2-loadAd-onADShow");
                if (egadListener != null) {
                    egadListener.onADShow();
                }
            }

            @Override
            public void onExpose() {
                StringUtil.showLog("QQRVAD2-loadAd-onADExpose");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // The transaction id is only logged; the listener's onReward receives no
                // arguments.
                Object transId = map.get("transId");
                Log.i(TAG, "onReward " + transId);
                StringUtil.showLog("QQRVAD2-loadAd-onReward");
                if (egadListener != null) {
                    egadListener.onReward();
                }
            }

            @Override
            public void onClick() {
                StringUtil.showLog("QQRVAD2-loadAd-onADClick");
                if (egadListener != null) {
                    egadListener.onADClick();
                }
            }

            @Override
            public void onVideoComplete() {
                StringUtil.showLog("QQRVAD2-loadAd-onVideoComplete");
            }

            @Override
            public void onClose() {
                StringUtil.showLog("QQRVAD2-loadAd-onADClose");
                if (egadListener != null) {
                    egadListener.onADClose();
                }
            }

            @Override
            public void onError(AdError adError) {
                // Both the code and the message are passed on, so the caller sees the library's
                // own error details.
                StringUtil.showLog("QQRVAD2-loadAd-onError-code:" + adError.getErrorCode() + "----msg:" + adError.getErrorMsg());
                if (egadListener != null) {
                    egadListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                }
            }
        });
        // Results come back through the callbacks above, onAdLoaded on success or onError on
        // failure.
        mRewardVideoAD.loadAD();
    }

    public static void showAd(final Activity act) {
        if (mRewardVideoAD != null) {
            if (!mRewardVideoAD.hasShown()) {
                StringUtil.showLog("QQRVAD2-SystemClock.elapsedRealtime():"+SystemClock.elapsedRealtime());
                // The expire timestamp is compared with elapsedRealtime, the time since boot; once
                // that time reaches the timestamp, the ad is skipped. All rejected cases only log
                // and send no listener callback.
                if(SystemClock.elapsedRealtime() < mRewardVideoAD.getExpireTimestamp())
                {
                    mRewardVideoAD.showAD(act);
                }else{
                    StringUtil.showLog("QQRVAD2-showAd-outtime");
                }
            }else{
                StringUtil.showLog("QQRVAD2-showAd-already show");
            }
        }else{
            StringUtil.showLog("QQRVAD2-rewardVideoAD is null");
        }
    }

}
