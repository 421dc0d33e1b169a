// Stand-in for the Pangolin ad SDK's loader (the SDK is not served): a load answers on the main
// thread with one ad; ads with a view show a plain view and report their show once it is on screen.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class TTAdNative {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        mContext = context;
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer(slot, listener, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        answer(slot, listener, () -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        answer(slot, listener, () -> listener.onNativeExpressAdLoad(new TTNativeExpressAd(slot)));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadInteractionExpressAd(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadInteractionExpressAd(slot, listener);
    }

    // The answer comes at once, so always within the timeout.
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        answer(slot, listener, () -> listener.onSplashAdLoad(new TTSplashAd()));
    }

    private void answer(AdSlot slot, LoadListener listener, Runnable load) {
        mHandler.post(() -> {
            // Only the app id and code id are checked, and no request goes out. The Pangolin SDK
            // fetches the ad from its server, so its load can fail or answer later for other
            // reasons.
            if (TTAdSdk.sConfig == null || TextUtils.isEmpty(TTAdSdk.sConfig.mAppId)) {
                listener.onError(1, "sdk is not initialised");
            } else if (TextUtils.isEmpty(slot.mCodeId)) {
                listener.onError(2, "code id is empty");
            } else {
                load.run();
            }
        });
    }

    public interface LoadListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends LoadListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener extends LoadListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener extends LoadListener {
        void onNativeExpressAdLoad(TTNativeExpressAd ad);
    }

    public interface SplashAdListener extends LoadListener {
        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }

    public interface ExpressAdInteractionListener {
        void onRenderSuccess(View view, float width, float height);

        void onAdShow(View view);

        void onAdDismiss();
    }

    public interface SplashInteractionListener {
        void onAdShow(View view);

        void onAdTimeOver();
    }

    public class TTFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener mListener;

        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            mListener = listener;
        }

        public void showFullScreenVideoAd(Activity activity) {
            // Show and close follow back to back, with no video played. The Pangolin SDK plays the
            // ad in its own screen before the close.
            mHandler.post(() -> {
                mListener.onAdShow();
                mListener.onAdClose();
            });
        }
    }

    // An ad shown as a plain view: it reports its show each time the view comes on screen.
    abstract class ViewAd implements View.OnAttachStateChangeListener {
        final View mView = new View(mContext);

        ViewAd() {
            mView.addOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    }

    public class TTNativeExpressAd extends ViewAd {
        private final AdSlot mSlot;
        private ExpressAdInteractionListener mListener;

        TTNativeExpressAd(AdSlot slot) {
            mSlot = slot;
        }

        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            mListener = listener;
        }

        public void render() {
            mHandler.post(() -> mListener.onRenderSuccess(mView, mSlot.mWidth, mSlot.mHeight));
        }

        // Puts the view over the activity, then takes it away: its close.
        public void showInteractionExpressAd(Activity activity) {
            activity.addContentView(mView, new ViewGroup.LayoutParams(-1, -1));
            mHandler.post(() -> {
                ((ViewGroup) mView.getParent()).removeView(mView);
                mListener.onAdDismiss();
            });
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            mListener.onAdShow(v);
        }
    }

    public class TTSplashAd extends ViewAd {
        private SplashInteractionListener mListener;

        public View getSplashView() {
            return mView;
        }

        public void setSplashInteractionListener(SplashInteractionListener listener) {
            mListener = listener;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            mListener.onAdShow(v);
            // No countdown runs: the splash times out once it has shown.
            mHandler.post(() -> mListener.onAdTimeOver());
        }
    }
}
