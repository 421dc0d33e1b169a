package com.zaltato.sdk.ad.pangolin;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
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
                .build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                StringUtil.showLog("PDrawAD-loadAd-onError-Callback --> onError: " + code + ", " + message);
                if (egadListener != null) {
                    egadListener.onError(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(TTAdNative.TTNativeExpressAd ad) {
                StringUtil.showLog("PDrawAD-loadAd-Callback --> onNativeExpressAdLoad");
                ad.setExpressInteractionListener(new TTAdNative.ExpressAdInteractionListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        StringUtil.showLog("PDrawAD-Callback --> onRenderSuccess:" + width + "x" + height);
                        if (egadListener != null) {
                            egadListener.onADLoad();
                        }
                        // Only one draw ad at a time; the show follows once the view is on screen.
                        container.removeAllViews();
                        container.addView(view);
                    }

                    @Override
                    public void onAdShow(View view) {
                        StringUtil.showLog("PDrawAD-Callback --> onAdShow");
                        if (egadListener != null) {
                            egadListener.onADShow();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        StringUtil.showLog("PDrawAD-Callback --> onAdDismiss");
                        container.removeAllViews();
                        if (egadListener != null) {
                            egadListener.onADClose();
                        }
                    }
                });
                ad.render();
            }
        });
    }
}
