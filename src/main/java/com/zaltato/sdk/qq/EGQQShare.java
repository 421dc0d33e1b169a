/*
 * Shares an image to QQ. init writes the bytes to qqshare.png in the external cache directory,
 * builds an image-type share Bundle that points at that file, and calls shareToQQ on a Tencent
 * instance created from the stored qqAppId preference. The result comes back through the one
 * static uiListener, which forwards complete, error and cancel to whichever ShareListener init
 * stored last. Because both are static, only one share is tracked at a time, and a second init
 * before the first answers takes over the first share's result.
 */
package com.zaltato.sdk.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zaltato.sdk.util.PreferenceUtil;
import com.zaltato.sdk.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shares one image to QQ. QQ answers through the host activity's onActivityResult, which must be
 * forwarded to onActivityResult here.
 */
public class EGQQShare {
    /**
     * Set by each init and read by uiListener when QQ answers; it may be null, and every forward
     * checks for that.
     */
    private static ShareListener shareListener;
    private static final IUiListener uiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            StringUtil.showLog("EGQQShare-onComplete");
            if (shareListener != null) {
                shareListener.onComplete();
            }
        }

        @Override
        public void onError(UiError uiError) {
            StringUtil.showLog("EGQQShare-onError-code:" + uiError.errorCode + "----msg:" + uiError.errorMessage);
            if (shareListener != null) {
                shareListener.onError(uiError.errorMessage);
            }
        }

        @Override
        public void onCancel() {
            StringUtil.showLog("EGQQShare-onCancel");
            if (shareListener != null) {
                shareListener.onCancel();
            }
        }
    };

    public static void init(Context context, byte[] bmp, ShareListener listener) {
        StringUtil.showLog("EGQQShare-init");
        // The listener is stored before the file is written, so it is in place before shareToQQ
        // can answer.
        shareListener = listener;
        // QQ reads the image from a file, so the bytes are written to one first.
        File file = new File(context.getExternalCacheDir(), "qqshare.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bmp);
        } catch (Exception e) {
            StringUtil.showLog("EGQQShare-init-error:" + e);
            // A write failure goes to the listener directly and returns before any share.
            // String.valueOf turns a null message into "null".
            if (listener != null) {
                listener.onError(String.valueOf(e.getMessage()));
            }
            return;
        }
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, file.getAbsolutePath());
        // The context must be an Activity, or the cast throws ClassCastException. sdkInit stores
        // the qqAppId key, which SdkSettingsTest checks.
        Tencent.createInstance(PreferenceUtil.getString(context, "qqAppId"), context).shareToQQ((Activity) context, params, uiListener);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        StringUtil.showLog("EGQQShare-onActivityResult-requestCode:" + requestCode + "-resultCode:" + resultCode);
        // QQ's result is decoded into the same static uiListener, which is how it reaches the
        // ShareListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
    }
}
