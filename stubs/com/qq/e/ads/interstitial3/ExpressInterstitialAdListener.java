// Stand-in, Tencent ad SDK (not served): the interstitial's callbacks, new path.
package com.qq.e.ads.interstitial3;

import com.qq.e.comm.util.AdError;

public interface ExpressInterstitialAdListener {
    void onAdLoaded();
    void onVideoCached();
    void onShow();
    void onExpose();
    void onClick();
    void onVideoComplete();
    void onClose();
    void onError(AdError adError);
}
