// Stand-in (Kuaishou SDK, not served): showing reports the show and dismissal.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd {
    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onSkippedAd();
        void onVideoPlayEnd();
        void onVideoPlayStart();
    }

    private AdInteractionListener mListener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdInteractionListener l = mListener;
        if (l != null) {
            KsAdSDK.post(() -> {
                l.onAdShow();
                l.onPageDismiss();
            });
        }
    }
}
