/*
 * Static helpers: a blank-string check, debug logging under one shared tag, and a one-line device
 * summary built from build properties and a stored id.
 */
package com.zaltato.sdk.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * String util
 *
 */
public class StringUtil {
    public static final String LOG_TAG = "ZaltaToSDK";

    public static boolean isNull(String str){
        // Whitespace-only input such as "  " counts as empty, the same as null.
        if(str == null || str.trim().equals("")){
            return true;
        }
        return false;
    }

    public static void showLog(String txt){
        Log.d(LOG_TAG,txt);
    }

    public static String getDeviceInfo(Context ctx){
        // The stored "adid" value is appended as returned, with no check for a missing value.
        String did = PreferenceUtil.getString(ctx, "adid");
        String deviceInfo = "Android版本:" + Build.VERSION.RELEASE + "-手机的型号:" + Build.MODEL + "-cpu1:" +Build.CPU_ABI+
                "-cpu2:"+ Build.CPU_ABI2+"-系统的API级别:" +Build.VERSION.SDK_INT+"-SDK帐号:"+ did;
        return deviceInfo;
    }
}
