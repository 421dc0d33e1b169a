// Stand-in, Tencent ad SDK (not served): a rewarded video, old path, that plays through at once.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.managers.AdBase;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.UUID;

public class RewardVideoAD extends AdBase {
    private final RewardVideoADListener mListener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        super(posId);
        mListener = listener;
    }

    public void loadAD() {
        load();
    }

    public void showAD() {
        play();
    }

    @Override
    protected void onLoaded() {
        mListener.onADLoad();
        mListener.onVideoCached();
    }

    @Override
    protected void onFailed(AdError error) {
        mListener.onError(error);
    }

    @Override
    protected void onPlay() {
        mListener.onADShow();
        mListener.onADExpose();
        mListener.onReward(Map.of("transId", UUID.randomUUID().toString()));
        mListener.onVideoComplete();
        mListener.onADClose();
    }
}
