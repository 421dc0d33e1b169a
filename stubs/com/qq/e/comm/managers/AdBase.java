// Stand-in, Tencent ad SDK (not served): what its ad types share. There is no ad server: a load
// answers on the main thread, and a loaded ad plays through at once when shown.
package com.qq.e.comm.managers;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

public abstract class AdBase {
    private static final long VALID_MS = 30 * 60 * 1000;

    private final String mPosId;
    private long mExpireTimestamp;
    private boolean mShown;
    private boolean mDestroyed;

    protected AdBase(String posId) {
        mPosId = posId;
    }

    protected abstract void onLoaded();

    protected abstract void onFailed(AdError error);

    protected void onPlay() {
    }

    protected void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mDestroyed) {
                return;
            }
            if (TextUtils.isEmpty(GDTAdSdk.sAppId)) {
                onFailed(new AdError(2001, "GDTAdSdk not initialised"));
            } else if (TextUtils.isEmpty(mPosId)) {
                onFailed(new AdError(4001, "posId is empty"));
            } else {
                mExpireTimestamp = SystemClock.elapsedRealtime() + VALID_MS;
                onLoaded();
            }
        });
    }

    // Does nothing before the ad has loaded; once shown, the ad plays through even if destroyed.
    protected void play() {
        if (mExpireTimestamp > 0) {
            mShown = true;
            new Handler(Looper.getMainLooper()).post(this::onPlay);
        }
    }

    public long getExpireTimestamp() {
        return mExpireTimestamp;
    }

    public boolean hasShown() {
        return mShown;
    }

    public int getVideoDuration() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    public void destroy() {
        mDestroyed = true;
    }
}
