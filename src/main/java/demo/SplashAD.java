package demo;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import com.zaltato.sdk.ZaltaToSDKApi;
import com.zaltato.sdk.ad.EGADListener;

/**
 * The splash ad: a full-screen container over the game that holds the ad of
 * JSBridge.splashAdsenseid and splashAdid, and goes when the ad closes or fails.
 */
public class SplashAD extends Dialog implements EGADListener {
    /**
     * How long Pangolin may take to fetch the splash, in milliseconds.
     */
    private static final int FETCH_DELAY = 3000;

    private final Activity mActivity;
    final FrameLayout mContainer;

    public SplashAD(Activity activity) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setCancelable(false);
        mActivity = activity;
        mContainer = new FrameLayout(activity);
        setContentView(mContainer);
    }

    /**
     * Placement 1 is Pangolin, 2 Tencent and 33 Kuaishou, as in JSBridge.
     */
    @Override
    public void show() {
        super.show();
        if (JSBridge.splashAdsenseid == 1) {
            ZaltaToSDKApi.showTTSplashAD(mActivity, mContainer, JSBridge.splashAdid, FETCH_DELAY, 0, this);
        } else if (JSBridge.splashAdsenseid == 2) {
            ZaltaToSDKApi.showQQSplashAD(mActivity, mContainer, JSBridge.splashAdid, this);
        } else if (JSBridge.splashAdsenseid == 33) {
            ZaltaToSDKApi.showKSSplashAD(mActivity, mContainer, JSBridge.splashAdid, this);
        } else {
            dismiss();
        }
    }

    @Override
    public void onADClose() {
        dismiss();
    }

    @Override
    public void onError(int code, String msg) {
        dismiss();
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onADLoad() {
    }

    @Override
    public void onADClick() {
    }

    @Override
    public void onADShow() {
    }
}
