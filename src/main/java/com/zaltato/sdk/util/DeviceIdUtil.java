package com.zaltato.sdk.util;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public class DeviceIdUtil {

    /**
     * The Android ID of this device, or a random UUID when Android gives none.
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (StringUtil.isNull(androidId)) {
            return UUID.randomUUID().toString();
        }
        return androidId;
    }
}
