/*
 * Rewarded video load and show entry points; both bodies are empty, so neither touches the
 * context, activity or listener.
 */
package com.zaltato.sdk.ad.fengling;

import android.app.Activity;
import android.content.Context;

import com.zaltato.sdk.ad.EGADListener;

/**
 * 烽聆激励视频广告，目前为空实现
 */

public class FenglingRVAD {

    public static void loadRewardVideoAd(final Context context, final String posId, final EGADListener egadListener){
    }

    public static void showRewardVideoAd(Activity activity){
    }

}
