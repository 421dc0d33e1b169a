// Stand-in, Tencent ad SDK (not served): an interstitial, old path, half or full screen alike;
// shown, it is seen and closed at once.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.managers.AdBase;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD extends AdBase {
    public interface UnifiedInterstitialADListener {
        void onADReceive();
        void onNoAD(AdError adError);
        void onADExposure();
        void onADClosed();
    }

    private final UnifiedInterstitialADListener mListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        super(posId);
        mListener = listener;
    }

    public void loadAD() {
        load();
    }

    public void loadFullScreenAD() {
        load();
    }

    public void show() {
        play();
    }

    public void showFullScreenAD(Activity activity) {
        play();
    }

    @Override
    protected void onLoaded() {
        mListener.onADReceive();
    }

    @Override
    protected void onFailed(AdError error) {
        mListener.onNoAD(error);
    }

    @Override
    protected void onPlay() {
        mListener.onADExposure();
        mListener.onADClosed();
    }
}
