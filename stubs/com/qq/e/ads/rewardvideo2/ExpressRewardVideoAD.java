// Stand-in, Tencent ad SDK (not served): a rewarded video, new path, that plays through at once.
package com.qq.e.ads.rewardvideo2;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.managers.AdBase;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.UUID;

public class ExpressRewardVideoAD extends AdBase {
    private final ExpressRewardVideoAdListener mListener;

    public ExpressRewardVideoAD(Context context, String posId, ExpressRewardVideoAdListener listener) {
        super(posId);
        mListener = listener;
    }

    public void loadAD() {
        load();
    }

    public void showAD(Activity activity) {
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
        mListener.onReward(Map.of("transId", UUID.randomUUID().toString()));
        mListener.onVideoComplete();
        mListener.onClose();
    }
}
