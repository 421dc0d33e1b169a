package com.zaltato.sdk.ad.pangolin;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.zaltato.sdk.ad.EGADListener;
import com.zaltato.sdk.util.StringUtil;

/**
 * Puts one banner into the container; each rendered banner replaces the view shown before it.
 */
public class PangolinBannerAD {

    /**
     * 加载banner广告
     *
     * @param context      上下文
     * @param container    广告容器
     * @param codeId       广告位ID
     * @param w            期望宽度(dp)
     * @param h            期望高度(dp)
     * @param egadListener 广告回调，可为null
     */
    public static void loadAd(Context context, final FrameLayout container, String codeId, int w, int h, final EGADListener egadListener) {
        StringUtil.showLog("PangolinBannerAD-loadAd-codeId:" + codeId + "-----w:" + w + "-----h:" + h
                + "-----egadListener:" + egadListener);
        TTAdManagerHolder.get().createAdNative(context).loadBannerExpressAd(new AdSlot.Builder().setCodeId(codeId)
                .setExpressViewAcceptedSize(w, h)
                .build(), containerListener("PangolinBannerAD", container, egadListener));
    }

    /**
     * Puts each rendered ad alone into the container. PDrawAD's draw ads go the same way; tag names
     * the class in the log.
     */
    static TTAdNative.NativeExpressAdListener containerListener(final String tag, final FrameLayout container, final EGADListener egadListener) {
        return new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                StringUtil.showLog(tag + "-loadAd-onError-Callback --> onError: " + code + ", " + message);
                if (egadListener != null) {
                    egadListener.onError(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(TTAdNative.TTNativeExpressAd ad) {
                StringUtil.showLog(tag + "-loadAd-Callback --> onNativeExpressAdLoad");
                ad.setExpressInteractionListener(new TTAdNative.ExpressAdInteractionListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        StringUtil.showLog(tag + "-Callback --> onRenderSuccess:" + width + "x" + height);
                        if (egadListener != null) {
                            egadListener.onADLoad();
                        }
                        // Only one ad at a time; the show follows once the view is on screen.
                        container.removeAllViews();
                        container.addView(view);
                    }

                    @Override
                    public void onAdShow(View view) {
                        StringUtil.showLog(tag + "-Callback --> onAdShow");
                        if (egadListener != null) {
                            egadListener.onADShow();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        StringUtil.showLog(tag + "-Callback --> onAdDismiss");
                        container.removeAllViews();
                        if (egadListener != null) {
                            egadListener.onADClose();
                        }
                    }
                });
                ad.render();
            }
        };
    }
}
