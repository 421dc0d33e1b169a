/*
 * Interstitial load and show entry points with empty bodies, so calling them does nothing to the
 * activity or listener.
 */
package com.zaltato.sdk.ad.ccad;

import android.app.Activity;

import com.zaltato.sdk.ad.EGADListener;

/**
 * 创创广告插屏广告，目前为空实现
 */

public class CCINVAD {
    public static void load(final Activity activity, final String posID,final EGADListener egadListener) {
    }


    public static void show(final Activity activity) {
    }
}
