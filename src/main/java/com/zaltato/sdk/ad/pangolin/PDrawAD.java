package com.zaltato.sdk.ad.pangolin;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.zaltato.sdk.ad.EGADListener;
import com.zaltato.sdk.util.StringUtil;

/**
 * Puts one draw (feed) ad into the container; each rendered ad replaces the view shown before it.
 */
public class PDrawAD {

    /**
     * 加载draw广告
     *
     * @param context      上下文
     * @param codeId       广告位ID
     * @param w            期望宽度(dp)
     * @param h            期望高度(dp)
     * @param container    广告容器
     * @param egadListener 广告回调，可为null
     */
    public static void loadAd(Context context, String codeId, int w, int h, final FrameLayout container, final EGADListener egadListener) {
        StringUtil.showLog("PDrawAD-loadAd-codeId:" + codeId + "-----w:" + w + "-----h:" + h
                + "-----egadListener:" + egadListener);
        TTAdManagerHolder.get().createAdNative(context).loadExpressDrawFeedAd(new AdSlot.Builder().setCodeId(codeId)
                .setExpressViewAcceptedSize(w, h)
                .build(), PangolinBannerAD.containerListener("PDrawAD", container, egadListener));
    }
}
