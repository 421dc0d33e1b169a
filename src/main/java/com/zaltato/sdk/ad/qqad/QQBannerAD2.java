/*
 * Loads one QQ native express ad and shows it as a banner in the caller's FrameLayout. loadAd
 * clears the container and destroys the ad kept from the previous call, then requests one ad at
 * the given size. renderAd takes the first result, wires its event listeners and renders it; the
 * view is added to the container only on render success. The caller's EGADListener hears render
 * success as onADShow, clicks, closes, and no-ad or render failure as onError.
 */
package com.zaltato.sdk.ad.qqad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zaltato.sdk.ad.EGADListener;
import com.zaltato.sdk.util.StringUtil;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.MediaEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class QQBannerAD2 {
    /**
     * Replaced on every loadAd and used only to start the request.
     */
    private static NativeExpressAD2 mNativeExpressAD2;
    private static NativeExpressADData2 mNativeExpressADData2;

    public static void loadAd(final Activity activity, final FrameLayout bannerContainer, String posId, int width, int height, final EGADListener egadListener) {
        StringUtil.showLog("QQBannerAD2-loadAd-posId:" + posId);
        // The old view is removed before destroy so the container doesn't keep a view of the
        // destroyed ad.
        if (mNativeExpressADData2 != null) {
            bannerContainer.removeAllViews();
            mNativeExpressADData2.destroy();
        }
        mNativeExpressAD2 = new NativeExpressAD2(activity, posId, new NativeExpressAD2.AdLoadListener() {
            @Override
            public void onLoadSuccess(List<NativeExpressADData2> adList) {
                renderAd(adList, bannerContainer, egadListener);
            }

            @Override
            public void onNoAD(AdError adError) {
                if (egadListener != null) {
                    egadListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                }
            }
        });
        mNativeExpressAD2.setAdSize(width, height);
        // Asks for a single ad; renderAd uses only the first entry of the list anyway.
        mNativeExpressAD2.loadAd(1);
    }

    private static void renderAd(List<NativeExpressADData2> adData, final FrameLayout adContainer, final EGADListener egadListener) {
        // An empty list ends here with no listener call, so the caller hears neither onADShow nor
        // onError.
        if (adData.size() > 0) {
            adContainer.removeAllViews();
            // Kept in a static field so the next loadAd can remove and destroy it; the callbacks
            // below act on this ad, even once a later one has taken the field.
            final NativeExpressADData2 ad = adData.get(0);
            mNativeExpressADData2 = ad;
            //设置回调监听
            mNativeExpressADData2.setAdEventListener(new AdEventListener() {
                @Override
                public void onClick() {
                    StringUtil.showLog("QQBannerAD2-renderAd-onClick");
                    if (egadListener != null) {
                        egadListener.onADClick();
                    }
                }

                @Override
                public void onExposed() {
                    StringUtil.showLog("QQBannerAD2-renderAd-onExposed");
                }

                @Override
                public void onRenderSuccess() {
                    // Clears the container first so it holds at most this ad's view.
                    adContainer.removeAllViews();
                    // With a null view nothing is added, but onADShow is still reported below.
                    if (ad.getAdView() != null) {
                        adContainer.addView(ad.getAdView());
                    }
                    StringUtil.showLog("QQBannerAD2-renderAd-onRenderSuccess");
                    if (egadListener != null) {
                        egadListener.onADShow();
                    }
                }

                @Override
                public void onRenderFail() {
                    if (egadListener != null) {
                        // No code comes with this callback, so 0 and the text RenderFail are sent.
                        egadListener.onError(0, "RenderFail");
                    }
                }

                @Override
                public void onAdClosed() {
                    // Closing removes the view, destroys this captured ad, then tells the caller.
                    adContainer.removeAllViews();
                    ad.destroy();
                    StringUtil.showLog("QQBannerAD2-renderAd-onADClosed");
                    if (egadListener != null) {
                        egadListener.onADClose();
                    }
                }
            });
            //视频类广告，设置回调监听
            mNativeExpressADData2.setMediaListener(new MediaEventListener() {
                @Override
                public void onVideoCache() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoStart() {

                }
            });
            // The outcome comes back through onRenderSuccess or onRenderFail above.
            mNativeExpressADData2.render();
        }
    }
}
