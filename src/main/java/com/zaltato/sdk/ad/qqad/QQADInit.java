package com.zaltato.sdk.ad.qqad;

import android.content.Context;

import com.zaltato.sdk.util.StringUtil;
import com.qq.e.comm.managers.GDTAdSdk;

public class QQADInit {

    /**
     * Every QQ* ad class loads through the SDK initialised here, so this must run first.
     */
    public static void initSDK(Context context, String appId) {
        StringUtil.showLog("QQADInit-initSDK-appId:" + appId);
        GDTAdSdk.init(context, appId);
    }
}
