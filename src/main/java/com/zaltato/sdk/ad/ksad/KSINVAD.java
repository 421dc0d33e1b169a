/*
 * Requests an interstitial ad through the KsAdSDK load manager and plays it on demand. loadAd
 * resets the shared field, parses posId and starts an asynchronous request. When the result list
 * has entries, the first is kept, onADLoad is sent, and click, show and page-dismiss events are
 * then forwarded to the EGADListener. showAd plays the stored ad with video sound on, or shows a
 * toast and writes a log line when nothing has loaded.
 */
package com.zaltato.sdk.ad.ksad;

import android.app.Activity;

import com.zaltato.sdk.ad.EGADListener;
import com.zaltato.sdk.util.StringUtil;
import com.zaltato.sdk.util.UiUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

/**
 * 初始化成功后加载插屏广告，首先调用KsScene.Builder建造Scene对象，Scene对象中含有posId信息。posId由开发者去平台申请，并传入Scene对象。
 * 加载成功的广告保存在静态字段中，供showAd展示。
 */

public class KSINVAD {
    /**
     * Written by the load callback and read by showAd; it is reset to null at the start of every
     * loadAd call.
     */
    private static KsInterstitialAd mKsInterstitialAd;

    /**
     * 加载插屏广告
     */
    public static void loadAd(final Activity activity, final String posId, final EGADListener egadListener) {
        mKsInterstitialAd = null;
        long mPosId;
        try {
            // posId must parse as a decimal long; null, empty or non-numeric text reports error
            // code 0 with the fixed posId message and stops before the SDK is called.
            mPosId = Long.parseLong(posId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            if (egadListener != null) {
                egadListener.onError(0, "posId\u2f46\u6548");
            }
            return;
        }
        // Only the position id goes into this scene; no orientation is set for interstitials.
        KsScene scene = new KsScene.Builder(mPosId)
                .build();

        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (egadListener != null) {
                    egadListener.onError(code, msg);
                }
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                if (list != null && list.size() > 0) {
                    // Only the first ad in the list is kept.
                    mKsInterstitialAd = list.get(0);
                } else {
                    return;
                }
                // A null first entry counts as no ad, and the listener receives error code 0 with
                // a no-ad-available message.
                if (mKsInterstitialAd == null) {
                    if (egadListener != null) {
                        egadListener.onError(0, "暂无可用插屏广告，请等待缓存加载或者重新刷新");
                    }
                    return;
                }
                if (egadListener != null) {
                    egadListener.onADLoad();
                }
                // Close is reported from onPageDismiss, not from onAdClosed; the SDK's video and
                // skip events are not mapped to the listener.
                mKsInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (egadListener != null) {
                            egadListener.onADClick();
                        }
                    }

                    // This class sends onADShow on the SDK's ad-show event, while the full-screen
                    // and reward classes send it on video start.
                    @Override
                    public void onAdShow() {
                        if (egadListener != null) {
                            egadListener.onADShow();
                        }
                    }

                    @Override
                    public void onAdClosed() {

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
                    public void onSkippedAd() {

                    }

                    @Override
                    public void onVideoPlayEnd() {

                    }

                    @Override
                    public void onVideoPlayStart() {

                    }
                });
            }

            @Override
            public void onRequestResult(int adNumber) {

            }
        });
    }

    /**
     * 显示插屏广告
     */
    public static void showAd(Activity activity) {

        if (mKsInterstitialAd != null) {
            // 视频参数
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .videoSoundEnable(true) // 视频的音量设置
                    .build();
            mKsInterstitialAd.showInterstitialAd(activity, config);
        } else {
            // Reached when loadAd has not yet delivered an ad, or its result was empty or failed.
            UiUtil.showToast(activity, "请加载广告后再进行展示!");
            StringUtil.showLog("请加载广告后再进行展示");
        }
    }
}
