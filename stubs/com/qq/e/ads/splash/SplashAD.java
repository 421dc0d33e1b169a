// Stand-in, Tencent ad SDK (not served): a splash that puts a plain view in the container when
// loaded and, shown, is dismissed at once.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.AdBase;
import com.qq.e.comm.util.AdError;

public class SplashAD extends AdBase {
    public interface SplashADListener {
        void onADLoaded(long expireTimestamp);
        void onNoAD(AdError adError);
        void onADPresent();
        void onADDismissed();
    }

    private final SplashADListener mListener;
    private ViewGroup mContainer;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        super(posId);
        mListener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        mContainer = container;
        load();
    }

    @Override
    protected void onLoaded() {
        mListener.onADLoaded(getExpireTimestamp());
        mContainer.addView(new View(mContainer.getContext()));
        play();
    }

    @Override
    protected void onFailed(AdError error) {
        mListener.onNoAD(error);
    }

    @Override
    protected void onPlay() {
        mListener.onADPresent();
        mListener.onADDismissed();
    }
}
