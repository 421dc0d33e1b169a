// Stand-in for Tencent's QQ SDK (not served). shareToQQ starts QQ's share screen for a result;
// QQ's answer (result code, and "error_code"/"error_msg" extras on failure) reaches the listener
// through onActivityResultData.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;

import java.io.File;

public class Tencent {
    private static final String ACTION_SHARE = "com.tencent.mobileqq.action.SHARE";
    private static final int REQUEST_SHARE = 0x5151;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        String path = params.getString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL);
        // Only image shares pass in this stub and every other share type fails as "image not
        // found", whereas the real SDK also shares links, audio and apps.
        if (params.getInt(QQShare.SHARE_TO_QQ_KEY_TYPE) != QQShare.SHARE_TO_QQ_TYPE_IMAGE || path == null || !new File(path).isFile()) {
            listener.onError(new UiError(-6, "image not found", path));
            return;
        }
        activity.startActivityForResult(new Intent(ACTION_SHARE).putExtras(params).putExtra("appid", appId), REQUEST_SHARE);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_SHARE) {
            return false;
        }
        int error = data == null ? 0 : data.getIntExtra("error_code", 0);
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else if (error != 0) {
            listener.onError(new UiError(error, data.getStringExtra("error_msg"), null));
        } else {
            listener.onComplete(data);
        }
        return true;
    }
}
