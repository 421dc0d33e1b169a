// Stand-in, Tencent ad SDK (not served): an interstitial, new path, half or full screen alike;
// shown, it is seen and closed at once.
package com.qq.e.ads.interstitial3;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.nativ.express2.VideoOption2;
import com.qq.e.comm.managers.AdBase;
import com.qq.e.comm.util.AdError;

public class ExpressInterstitialAD extends AdBase {
    private final ExpressInterstitialAdListener mListener;

    public ExpressInterstitialAD(Context context, String posId, ExpressInterstitialAdListener listener) {
        super(posId);
        mListener = listener;
    }

    // No video plays here, so the options change nothing.
    public void setVideoOption(VideoOption2 option) {
    }

    public void loadHalfScreenAD() {
        load();
    }

    public void loadFullScreenAD() {
        load();
    }

    public void showHalfScreenAD(Activity activity) {
        play();
    }

    public void showFullScreenAD(Activity activity) {
        play();
    }

    @Override
    protected void onLoaded() {
        mListener.onAdLoaded();
        mListener.onVideoCached();
    }

    @Override
    protected void onFailed(AdError error) {
        mListener.onError(error);
    }

    @Override
    protected void onPlay() {
        mListener.onShow();
        mListener.onExpose();
        mListener.onClose();
    }
}
