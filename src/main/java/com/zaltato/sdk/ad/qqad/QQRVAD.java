/*
 * Loads and shows a QQ rewarded video through one static RewardVideoAD. load replaces the object
 * with a new one whose listener forwards load, show, reward, click, close and errors to the
 * caller's EGADListener, then starts loading. show plays the ad only if it exists, hasn't been
 * shown yet and hasn't expired; otherwise it logs which check failed.
 */
package com.zaltato.sdk.ad.qqad;

import android.content.Context;
import android.os.SystemClock;

import com.zaltato.sdk.ad.EGADListener;
import com.zaltato.sdk.util.StringUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class QQRVAD {
    /**
     * Replaced on each load, with no destroy of the earlier object; shared by the load callbacks
     * and show.
     */
    private static RewardVideoAD rewardVideoAD;

    public static void load(final Context context, String posId, final EGADListener egadListener) {
        StringUtil.showLog("QQRVAD-load-posId:" + posId);
        rewardVideoAD = new RewardVideoAD(context, posId, new RewardVideoADListener() {

            // The log reads the static field, so the expiry shown belongs to the object from the
            // most recent load.
            @Override
            public void onADLoad() {
                // 广告数据加载成功
                StringUtil.showLog("QQRVAD-load-onADLoad:" + rewardVideoAD.getExpireTimestamp());
                if (egadListener != null) {
                    egadListener.onADLoad();
                }
            }

            @Override
            public void onVideoCached() {
                // 视频素材加载完成
                StringUtil.showLog("QQRVAD-load-onVideoCached");
            }

            @Override
            public void onADShow() {
                StringUtil.showLog("QQRVAD-load-onADShow");
                if (egadListener != null) {
                    egadListener.onADShow();
                }
            }

            @Override
            public void onADExpose() {
                StringUtil.showLog("QQRVAD-load-onADExpose");
            }

            // The reward map is ignored; the caller learns only that a reward happened.
            @Override
            public void onReward(Map<String, Object> map) {
                StringUtil.showLog("QQRVAD-load-onReward");
                if (egadListener != null) {
                    egadListener.onReward();
                }
            }

            @Override
            public void onADClick() {
                StringUtil.showLog("QQRVAD-load-onADClick");
                if (egadListener != null) {
                    egadListener.onADClick();
                }
            }

            // Video caching, exposure and completion are only logged, not forwarded.
            @Override
            public void onVideoComplete() {
                StringUtil.showLog("QQRVAD-load-onVideoComplete");
            }

            @Override
            public void onADClose() {
                StringUtil.showLog("QQRVAD-load-onADClose");
                if (egadListener != null) {
                    egadListener.onADClose();
                }
            }

            @Override
            public void onError(AdError adError) {
                StringUtil.showLog("QQRVAD-load-onError-code:" + adError.getErrorCode() + "----msg:" + adError.getErrorMsg());
                if (egadListener != null) {
                    egadListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                }
            }
        });
        // Results come only through the listener, so show should wait for onADLoad.
        rewardVideoAD.loadAD();
    }

    public static void show(Context context) {
        if (rewardVideoAD != null) {
            // hasShown blocks a second play of the same object; another load is needed first.
            if (!rewardVideoAD.hasShown()) {
                // 展示前检查广告是否已过期
                StringUtil.showLog("QQRVAD-SystemClock.elapsedRealtime():" + SystemClock.elapsedRealtime());
                // Expiry is compared with elapsedRealtime, milliseconds since boot. Example:
                // expire timestamp 5,000,000 and now 4,900,000 plays the ad; at 5,000,000 or later
                // only the outtime log is written.
                if (SystemClock.elapsedRealtime() < rewardVideoAD.getExpireTimestamp()) {
                    rewardVideoAD.showAD();
                } else {
                    StringUtil.showLog("QQRVAD-show-outtime");
                }
            } else {
                StringUtil.showLog("QQRVAD-show-already show");
            }
        } else {
            StringUtil.showLog("QQRVAD-rewardVideoAD is null");
        }
    }


}
