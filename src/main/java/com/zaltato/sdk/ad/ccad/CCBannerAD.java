/*
 * Banner loading writes the given posId to the log through StringUtil.showLog with a fixed prefix,
 * and that log line is the method's whole effect.
 */
package com.zaltato.sdk.ad.ccad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zaltato.sdk.ad.EGADListener;
import com.zaltato.sdk.util.StringUtil;

/**
 * 创创广告Banner广告，目前只记录日志
 */

public class CCBannerAD {
    public static void loadAD(final Activity activity, final FrameLayout container, final String posId, final EGADListener egadListener) {
        StringUtil.showLog("CCBannerAD-loadAD-posId:" + posId);

    }

}
