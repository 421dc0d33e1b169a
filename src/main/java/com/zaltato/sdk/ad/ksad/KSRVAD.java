/*
 * Requests a rewarded video ad through the KsAdSDK load manager, stores it statically and plays it
 * on request. loadAd resets the stored ad, parses posId, and applies the caller's orientation. For
 * a non-empty userID it also attaches userID and extraData as reward callback data before making
 * the request. When the first result is enabled, the listener receives onADLoad, and later
 * onADClick, onADShow, onADClose and onReward for click, video start, dismissal and reward
 * verification. showAd plays the ad only while it is stored and enabled; otherwise it does nothing
 * and shows no message.
 */
package com.zaltato.sdk.ad.ksad;

import android.app.Activity;
import android.content.Context;

import com.zaltato.sdk.ad.EGADListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 初始化成功后加载激励视频广告，首先调用KsScene.Builder建造Scene对象，Scene对象中含有posId及screenOrientation等信息，screenOrientation为视频的横竖屏显示；posId由开发者去平台申请，并传入Scene对象。
 * userID不为空时，通过rewardCallbackExtraData接口传入第三方ID及额外回传信息。
 */

public class KSRVAD {
    /**
     * Shared between the load callback and showAd; it is null from the start of each loadAd call
     * until a result list with entries arrives.
     */
    private static KsRewardVideoAd mRewardVideoAd;

    /**
     * 加载激励视频广告
     *
     * @param orientation 视频的横竖屏显示
     */
    public static void loadAd(final Context context, final String posId, final int orientation, final String userID, final String extraData, final EGADListener egadListener) {
        mRewardVideoAd = null;
        long mPosId;
        try {
            // posId must parse as a decimal long; null, empty or non-numeric text reports error
            // code 0 with the fixed posId message and returns before the SDK is called.
            mPosId = Long.parseLong(posId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            if (egadListener != null) {
                egadListener.onError(0, "posId\u2f46\u6548");
            }
            return;
        }
        // orientation is passed to the scene as given, with no range check.
        KsScene.Builder builder = new KsScene.Builder(mPosId)
                .screenOrientation(orientation);
        // An empty userID skips the callback data entirely, so extraData is not sent either; for
        // example, userID "u1" with extraData "lvl3" gives the map {thirdUserId=u1,
        // extraData=lvl3}.
        if (!userID.equals("")) {
            Map<String, String> callbackData = new HashMap<>();
            callbackData.put("thirdUserId", userID);
            callbackData.put("extraData", extraData);
            builder.rewardCallbackExtraData(callbackData);
        }

        KsScene scene = builder.build();

        // Loading is asynchronous; loadAd returns at once and every outcome reaches the caller
        // only through the EGADListener.
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (egadListener != null) {
                    egadListener.onError(code, msg);
                }
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                if (list != null && list.size() > 0) {
                    // The first ad is stored before it is checked, so a disabled ad stays in the
                    // field after the error below.
                    mRewardVideoAd = list.get(0);
                    // A null or disabled ad is reported as error code 0 with a no-ad-available
                    // message, and no interaction listener is attached.
                    if (mRewardVideoAd == null || !mRewardVideoAd.isAdEnable()) {
                        if (egadListener != null) {
                            egadListener.onError(0, "暂无可用激励视频广告，请等待缓存加载或者重新刷新");
                        }
                        return;
                    }
                    if (egadListener != null) {
                        egadListener.onADLoad();
                    }
                    mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            if (egadListener != null) {
                                egadListener.onADClick();
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            if (egadListener != null) {
                                egadListener.onADClose();
                            }
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                        }

                        @Override
                        public void onVideoPlayEnd() {
                        }

                        @Override
                        public void onVideoPlayStart() {
                            if (egadListener != null) {
                                egadListener.onADShow();
                            }
                        }

                        @Override
                        public void onRewardVerify() { // 奖励校验回调，通知发放奖励
                            if (egadListener != null) {
                                egadListener.onReward();
                            }
                        }
                    });
                }
            }

            @Override
            public void onRequestResult(int adNumber) {

            }
        });
    }

    /**
     * 展示激励视频广告
     */
    public static void showAd(Activity activity) {
        // The enable check runs again at show time because the load callback can leave a disabled
        // ad in the field.
        if (mRewardVideoAd != null && mRewardVideoAd.isAdEnable()) {
            mRewardVideoAd.showRewardVideoAd(activity, null);
        }
    }
}
