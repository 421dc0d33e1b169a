/*
 * Requests a full-screen video ad from the KsAdSDK load manager and keeps it in a static field, so
 * that a later showAd call can play it. loadAd clears the previous ad, turns posId into a long,
 * builds a scene and starts an asynchronous request. The SDK callback keeps the first returned ad
 * only if it reports enabled, then forwards load, click, video-start and dismiss events to the
 * EGADListener. showAd must follow a successful load; otherwise it only shows a toast and writes a
 * log line.
 */
package com.zaltato.sdk.ad.ksad;

import android.app.Activity;

import com.zaltato.sdk.ad.EGADListener;
import com.zaltato.sdk.util.StringUtil;
import com.zaltato.sdk.util.UiUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/**
 * 初始化成功后加载全屏视频广告，首先调用KsScene.Builder建造Scene对象，Scene对象中含有posId及screenOrientation信息，screenOrientation为视频的横竖屏显示；posId由开发者去平台申请，并传入Scene对象。
 */

public class KSFullAD {
    /**
     * The single ad shared by loadAd and showAd; it is null at the start of every loadAd call and
     * stays null after a failed or rejected load.
     */
    private static KsFullScreenVideoAd mFullScreenVideoAd;

    /**
     * 加载全屏视频广告
     */
    public static void loadAd(final Activity activity, final String posId, final EGADListener egadListener) {
        // Cleared first so that showAd cannot play an ad left over from an earlier request while
        // this one is pending or has failed.
        mFullScreenVideoAd = null;
        long mPosId;
        try {
            // posId must parse as a decimal long, such as "123456"; null, empty or non-numeric
            // text reports error code 0 with the fixed posId message and returns before any SDK
            // call.
            mPosId = Long.parseLong(posId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            if (egadListener != null) {
                egadListener.onError(0, "posId\u2f46\u6548");
            }
            return;
        }

        // Orientation is fixed at 1 here, unlike KSRVAD, which takes it as a parameter.
        KsScene scene = new KsScene.Builder(mPosId)
                .screenOrientation(1) // 横竖屏
                .build();

        // The result arrives later through this listener, so loadAd returns before any ad is
        // ready, and callers should wait for onADLoad before calling showAd.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (egadListener != null) {
                    egadListener.onError(code, msg);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                if (list != null && list.size() > 0) {
                    // Only the first ad in the list is kept; any others are ignored.
                    mFullScreenVideoAd = list.get(0);
                    // An ad that exists but reports isAdEnable false counts as unavailable: it is
                    // dropped and reported through onError with code 0.
                    if (mFullScreenVideoAd == null || !mFullScreenVideoAd.isAdEnable()) {
                        mFullScreenVideoAd = null;
                        if (egadListener != null) {
                            egadListener.onError(0, "暂无可用全屏视频广告，请等待缓存加载或者重新刷新");
                        }
                        return;
                    }
                    if (egadListener != null) {
                        egadListener.onADLoad();
                    }
                    // SDK events map to EGADListener as follows: click to onADClick, page
                    // dismissal to onADClose, and video start to onADShow.
                    mFullScreenVideoAd.setFullScreenVideoAdInteractionListener(
                            new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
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
                                public void onVideoPlayEnd() { // 播放完成回调
                                }

                                // Here onADShow follows the start of video playback, not the
                                // opening of the page.
                                @Override
                                public void onVideoPlayStart() { // 播放开始回调
                                    if (egadListener != null) {
                                        egadListener.onADShow();
                                    }
                                }

                                @Override
                                public void onSkippedVideo() {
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
     * 展示全屏视频广告
     */
    public static void showAd(Activity activity) {

        // Null means no successful load since the last loadAd call, so the user sees a toast and a
        // log line instead of an ad.
        if (mFullScreenVideoAd != null) {
            mFullScreenVideoAd.showFullScreenVideoAd(activity, null);
        } else {
            UiUtil.showToast(activity, "请加载广告后再进行展示!");
            StringUtil.showLog("请加载广告后再进行展示");
        }
    }
}
