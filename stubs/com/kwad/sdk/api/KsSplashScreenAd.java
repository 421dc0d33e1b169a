// Stand-in (Kuaishou SDK, not served): a plain view that reports its start and end.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowError(int code, String extra);
        void onAdShowEnd();
        void onAdShowStart();
        void onSkippedAd();
    }

    public View getView(Context context, SplashScreenAdInteractionListener l) {
        KsAdSDK.post(() -> {
            l.onAdShowStart();
            l.onAdShowEnd();
        });
        return new View(context);
    }
}
