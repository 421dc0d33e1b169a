/*
 * Loads and shows a Pangolin rewarded video for the whole process through static state. loadAd
 * builds an AdSlot and asks the SDK manager from TTAdManagerHolder to load it. When the ad object
 * arrives, it is stored and given interaction and download listeners; interaction events go to the
 * caller's EGADListener. The ad counts as loaded only once its video is cached. showRVAD plays the
 * stored ad only after both steps and then drops it, so each show needs a fresh loadAd, and
 * TTAdManagerHolder.init should have run before any load.
 */
package com.zaltato.sdk.ad.pangolin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zaltato.sdk.ad.EGADListener;
import com.zaltato.sdk.util.StringUtil;

public class PangolinRVAD {
    /**
     * Latest ad delivered by onRewardVideoAdLoad; set to null once showRVAD plays it, so one
     * loaded ad is played at most once.
     */
    private static TTRewardVideoAd mttRewardVideoAd;
    /**
     * Picks between the two AdSlot builds in loadAd; it is private and never reassigned, so the
     * build with setExpressViewAcceptedSize is always the one used.
     */
    private static boolean mIsExpress = true;
    /**
     * Makes the "downloading" log line appear once per download run: set by the first
     * onDownloadActive, cleared again by onIdle.
     */
    private static boolean mHasShowDownloadActive = false;
    /**
     * True only after onRewardVideoCached; onRewardVideoAdLoad puts it back to false, so a newly
     * delivered ad can't be shown until its own video is cached.
     */
    private static boolean mIsLoaded;


    /**
     * 加载激励视频广告
     *
     * @param context        上下文
     * @param codeId         广告位ID
     * @param orientation    1横屏；2竖屏
     * @param rewardName     奖励名称
     * @param rewardAmount   奖励金额
     * @param userID         用户ID
     * @param mediaExtra     附加参数
     * @param egadListener   广告回调
     */
    public static void loadAd(Context context, String codeId, int orientation, String rewardName, int rewardAmount,
                              String userID, String mediaExtra, final EGADListener egadListener) {
        StringUtil.showLog("PangolinRVAD-loadAd-codeId:" + codeId + "-----orientation:" + orientation + "--rewardName:"
                + rewardName + "-----rewardAmount:" + rewardAmount + "------userID:" + userID + "---mediaExtra:"
                + mediaExtra + "-----egadListener:" + egadListener);
        // createAdNative is called with the given context on every load, and the anonymous
        // listener captures egadListener, so each callback of this request reports to the listener
        // passed in this call; results come only through these callbacks, never as a return value.
        TTAdManagerHolder.get().createAdNative(context).loadRewardVideoAd(mIsExpress ?        //模板广告需要设置setExpressViewAcceptedSize参数
                new AdSlot.Builder().setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setRewardName(rewardName) //奖励的名称
                        .setRewardAmount(rewardAmount)  //奖励的数量
                        .setExpressViewAcceptedSize(500, 500)
                        .setUserID(userID)//用户id
                        .setMediaExtra(mediaExtra) //附加参数
                        .setOrientation(orientation) //期望视频的播放方向：1为横向、2为纵向
                        .build() :

                new AdSlot.Builder().setCodeId(codeId)
                        .setSupportDeepLink(true)

                        .setRewardName(rewardName) //奖励的名称
                        .setRewardAmount(rewardAmount)  //奖励的数量
                        .setUserID(userID)//用户id
                        .setMediaExtra(mediaExtra) //附加参数
                        .setOrientation(orientation) //期望视频的播放方向：1为横向、2为纵向
                        .build()

                , new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // Passes the SDK code and message through unchanged and touches no static
                        // state, so an ad already loaded and not yet shown stays showable.
                        StringUtil.showLog("PangolinRVAD-loadAd-onError-Callback --> onError: " + code + ", " + message);
                        if (egadListener != null) {
                            egadListener.onError(code, message);
                        }
                    }

                    @Override
                    public void onRewardVideoCached() {
                        // Second step of a successful load: the video is cached, so showRVAD may
                        // now play it; the caller gets onADLoad here, not when the ad object
                        // arrives.
                        StringUtil.showLog("PangolinRVAD-loadAd-Callback --> onRewardVideoCached");
                        mIsLoaded = true;
                        if (egadListener != null) {
                            egadListener.onADLoad();
                        }
                    }


                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        StringUtil.showLog("PangolinRVAD-loadAd-Callback --> onRewardVideoAdLoad");

                        // Reset before storing the new ad, so showRVAD waits for this ad's own
                        // cache callback even if an older ad had been marked loaded.
                        mIsLoaded = false;
                        mttRewardVideoAd = ad;
                        mttRewardVideoAd.setShowDownLoadBar(true);
                        // Maps SDK events to the caller: show to onADShow, bar click to onADClick,
                        // close to onADClose, verified reward to onReward; completion, video error
                        // and skip are only logged.
                        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                            @Override
                            public void onAdShow() {
                                StringUtil.showLog("PangolinRVAD-Callback --> rewardVideoAd show");
                                if (egadListener != null) {
                                    egadListener.onADShow();
                                }
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                StringUtil.showLog("PangolinRVAD-Callback --> rewardVideoAd bar click");
                                if (egadListener != null) {
                                    egadListener.onADClick();
                                }

                            }

                            @Override
                            public void onAdClose() {
                                StringUtil.showLog("PangolinRVAD-Callback --> rewardVideoAd close");
                                if (egadListener != null) {
                                    egadListener.onADClose();
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                StringUtil.showLog("PangolinRVAD-Callback --> rewardVideoAd complete");
                            }

                            @Override
                            public void onVideoError() {
                                StringUtil.showLog("PangolinRVAD-Callback --> rewardVideoAd error");
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                                String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                        " name:" + rewardName;
                                StringUtil.showLog("PangolinRVAD-onRewardVerify-Callback --> " + logString);
                                // onReward fires only when the verify passed; amount and name
                                // are only logged.
                                if (rewardVerify && egadListener != null) {
                                    egadListener.onReward();
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                StringUtil.showLog("PangolinRVAD-Callback --> rewardVideoAd has onSkippedVideo");
                            }

                        });
                        // Download events reach only the log and mHasShowDownloadActive; none is
                        // passed to egadListener.
                        mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {
                                mHasShowDownloadActive = false;
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                // Logs on every progress callback, unlike the guarded message
                                // below, which appears once until onIdle.
                                Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                                if (!mHasShowDownloadActive) {
                                    mHasShowDownloadActive = true;
                                    StringUtil.showLog("PangolinRVAD-onDownloadActive -->下载中，点击下载区域暂停");
                                }
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                StringUtil.showLog("PangolinRVAD-onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                StringUtil.showLog("PangolinRVAD-onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                StringUtil.showLog("PangolinRVAD-onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                                StringUtil.showLog("PangolinRVAD-onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                            }
                        });


                    }

                });
    }

    public static void showRVAD(Activity context) {
        // Both checks are needed: the ad object exists after onRewardVideoAdLoad, but mIsLoaded
        // turns true only on onRewardVideoCached. Example: loadAd, then showRVAD before caching
        // ends, gives only the notload log.
        if (mttRewardVideoAd != null && mIsLoaded) {
            //在获取到广告后展示
            mttRewardVideoAd.showRewardVideoAd(context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            // mIsLoaded stays true here, but the null check stops a second showRVAD until loadAd
            // delivers another ad.
            mttRewardVideoAd = null;
        } else {
            StringUtil.showLog("PangolinRVAD-showRVAD-notload");
        }
    }


}
