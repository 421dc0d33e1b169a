// Stand-in, Tencent ad SDK (not served): init keeps the app id; no ad loads before it.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    static String sAppId;

    public static void init(Context context, String appId) {
        sAppId = appId;
    }
}
