/*
 * Loads one native express ad at full width with automatic height and keeps it in a static field
 * shared by all calls. onADLoaded clears the container and destroys the earlier ad before keeping
 * the new one and rendering it; onRenderSuccess then adds the view, and exposure maps to onADShow.
 */
package com.zaltato.sdk.ad.qqad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zaltato.sdk.ad.EGADListener;
import com.zaltato.sdk.util.StringUtil;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Banner (native express, full width) in the container; each loadAD replaces the ad shown
 * before it. Keeps its own ad, apart from QQBannerAD2's.
 */
public class QQBannerRD {
    /**
     * Holds the last loaded ad so that the next load can destroy it.
     */
    private static NativeExpressADView mADView;

    public static void loadAD(Activity activity, final FrameLayout container, String posId, final EGADListener egadListener) {
        StringUtil.showLog("QQBannerRD-loadAD-posId:" + posId);
        // Unlike QQDrawAD, the size is fixed here rather than passed in.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), posId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                StringUtil.showLog("QQBannerRD-loadAD-onADLoaded");
                // Clears the container first, then destroys the previous ad.
                container.removeAllViews();
                if (mADView != null) {
                    mADView.destroy();
                }
                mADView = list.get(0);
                if (egadListener != null) {
                    egadListener.onADLoad();
                }
                // The view is added only in onRenderSuccess, so onADLoad is reported while the
                // container is still empty.
                mADView.render();
            }

            @Override
            public void onNoAD(AdError adError) {
                StringUtil.showLog("QQBannerRD-loadAD-onNoAD-code:" + adError.getErrorCode() + "----msg:" + adError.getErrorMsg());
                if (egadListener != null) {
                    // A load with no ad leaves the earlier ad and the container as they were.
                    egadListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                StringUtil.showLog("QQBannerRD-loadAD-onRenderSuccess");
                // Adds without removing, relying on the clear done in onADLoaded.
                container.addView(view);
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                StringUtil.showLog("QQBannerRD-loadAD-onADExposure");
                if (egadListener != null) {
                    egadListener.onADShow();
                }
            }
        });
        // Requests a single ad; onADLoaded uses only the first entry.
        nativeExpressAD.loadAD(1);
    }
}
