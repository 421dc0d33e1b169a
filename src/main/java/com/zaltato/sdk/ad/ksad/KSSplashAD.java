/*
 * Loads a splash ad through the KsAdSDK load manager and places its view directly into the
 * caller's FrameLayout. Unlike the other KS classes, there is no separate show step. The load
 * callback makes the container visible, sends onADLoad, builds the view with an interaction
 * listener and adds it at full size. Interaction events are forwarded to the EGADListener, and a
 * static field tracks the current ad.
 */
package com.zaltato.sdk.ad.ksad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zaltato.sdk.ad.EGADListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * 加载开屏广告：调用KsScene.Builder建造Scene对象，Scene对象中含有posId信息。posId由开发者去平台申请，并传入Scene对象。
 * 加载成功后广告view填充到传入的container中；加载失败时隐藏container。
 */

public class KSSplashAD {
    /**
     * Public and static; it is set only after the ad's view is in the container, and cleared on a
     * click or a show error.
     */
    public static KsSplashScreenAd ksSplashScreenAd;

    /**
     * Nothing is reset at the start, so a previous ad stays in the static field until this load
     * succeeds or the field is cleared.
     */
    public static void loadAD(final Activity activity, final FrameLayout container, final String posId, final EGADListener egadListener) {
        long mPosId;
        try {
            // posId must parse as a decimal long; on failure the listener receives error code 0
            // with the fixed posId message, and the container's visibility is left unchanged.
            mPosId = Long.parseLong(posId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            if (egadListener != null) {
                egadListener.onError(0, "posId\u2f46\u6548");
            }
            return;
        }
        KsScene scene = new KsScene.Builder(mPosId)
                .needShowMiniWindow(false)
                .build();

        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The container is hidden before the error is forwarded, so the listener sees it
                // already gone.
                container.setVisibility(View.GONE);
                if (egadListener != null) {
                    egadListener.onError(code, msg);
                }
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                container.setVisibility(View.VISIBLE);
                if (egadListener != null) {
                    egadListener.onADLoad();
                }
                // The callback parameter shadows the static field, which is why the handlers below
                // write KSSplashAD.ksSplashScreenAd with the class name.
                View view = ksSplashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        KSSplashAD.ksSplashScreenAd = null;
                        if (egadListener != null) {
                            egadListener.onADClick();
                        }
                    }

                    @Override
                    public void onAdShowError(int code, String extra) {
                        KSSplashAD.ksSplashScreenAd = null;
                    }

                    // Both a normal end and a skip send onADClose, so the listener hears a close
                    // either way.
                    @Override
                    public void onAdShowEnd() {
                        if (egadListener != null) {
                            egadListener.onADClose();
                        }
                    }

                    @Override
                    public void onAdShowStart() {
                        if (egadListener != null) {
                            egadListener.onADShow();
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        if (egadListener != null) {
                            egadListener.onADClose();
                        }
                    }
                });
                // Old children are removed so only this ad's view fills the container.
                container.removeAllViews();
                // MATCH_PARENT in both directions makes the ad view fill the whole container.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                container.addView(view);
                // Stored last, after the view is attached to the container.
                KSSplashAD.ksSplashScreenAd = ksSplashScreenAd;
            }

            @Override
            public void onRequestResult(int adNumber) {

            }
        });
    }
}
