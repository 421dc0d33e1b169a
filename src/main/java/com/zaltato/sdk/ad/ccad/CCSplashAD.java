/*
 * Splash loading entry point with an empty body; calling it neither fills the container nor
 * notifies the listener.
 */
package com.zaltato.sdk.ad.ccad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zaltato.sdk.ad.EGADListener;

/**
 * 创创广告开屏广告，目前为空实现
 */

public class CCSplashAD {

    public static void loadAD(final Activity activity, final FrameLayout container, final String posId, final EGADListener egadListener) {
    }
}
