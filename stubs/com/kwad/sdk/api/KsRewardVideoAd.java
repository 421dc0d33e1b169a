// Stand-in (Kuaishou SDK, not served): showing reports start, reward and dismissal.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onRewardVerify();
    }

    private RewardAdInteractionListener mListener;

    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener l = mListener;
        if (l != null) {
            KsAdSDK.post(() -> {
                l.onVideoPlayStart();
                l.onRewardVerify();
                l.onPageDismiss();
            });
        }
    }
}
