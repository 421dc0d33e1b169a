// Stand-in (Kuaishou SDK, not served): a load answers on the main thread with one enabled ad,
// or through onError before KsAdSDK.init.
package com.kwad.sdk.api;

import java.util.List;
import java.util.function.BiConsumer;

public class KsLoadManager {
    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
        void onRequestResult(int adNumber);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);
        void onInterstitialAdLoad(List<KsInterstitialAd> list);
        void onRequestResult(int adNumber);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);
        void onRequestResult(int adNumber);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
        void onRequestResult(int adNumber);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) {
        answer(() -> l.onRewardVideoAdLoad(List.of(new KsRewardVideoAd())), l::onError);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) {
        answer(() -> l.onInterstitialAdLoad(List.of(new KsInterstitialAd())), l::onError);
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener l) {
        answer(() -> l.onFullScreenVideoAdLoad(List.of(new KsFullScreenVideoAd())), l::onError);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener l) {
        answer(() -> l.onSplashScreenAdLoad(new KsSplashScreenAd()), l::onError);
    }

    private static void answer(Runnable load, BiConsumer<Integer, String> error) {
        boolean init = KsAdSDK.sInit;
        KsAdSDK.post(() -> {
            if (init) {
                load.run();
            } else {
                error.accept(-1, "KsAdSDK.init not called");
            }
        });
    }
}
