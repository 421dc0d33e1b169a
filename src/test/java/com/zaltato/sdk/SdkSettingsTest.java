/*
 * Fixes the preference keys that ZaltaToSDKApi relies on. sdkEnvironment and sdkInit store their
 * arguments under set names; sdkDevice makes a device id once and afterwards returns whatever is
 * stored; StringUtil.getDeviceInfo reports the stored account after the build details. Each test
 * starts its activity through AppRun.
 */
package com.zaltato.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;
import android.preference.PreferenceManager;

import com.zaltato.sdk.util.PreferenceUtil;
import com.zaltato.sdk.util.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import demo.AppRun;

@RunWith(RobolectricTestRunner.class)
public class SdkSettingsTest {

    @Test
    public void environmentAndInitStoreTheirValuesUnderTheirKeys() {
        Activity activity = AppRun.start();
        // A key never written reads as "", which StringUtil.isNull treats as empty; this is the
        // baseline before anything is stored.
        assertTrue(StringUtil.isNull(PreferenceUtil.getString(activity, "never stored")));

        ZaltaToSDKApi.sdkEnvironment(activity, true);
        ZaltaToSDKApi.sdkInit(activity, "wx-id", "wx-secret", "qq-id");

        // Read straight from SharedPreferences because PreferenceUtil has no boolean getter.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("zaltatoSdkEnvironment", false));
        assertEquals("wx-id", PreferenceUtil.getString(activity, "zaltatoWeiXinAppId"));
        assertEquals("wx-secret", PreferenceUtil.getString(activity, "zaltatoWeiXinAppSecret"));
        assertEquals("qq-id", PreferenceUtil.getString(activity, "qqAppId"));
    }

    @Test
    public void deviceIdIsStoredAndKept() {
        Activity activity = AppRun.start();

        String first = ZaltaToSDKApi.sdkDevice(activity);

        assertFalse(StringUtil.isNull(first));
        // The first call both returns the id and saves it under elingamedeviceid.
        assertEquals(first, PreferenceUtil.getString(activity, "elingamedeviceid"));
        assertEquals(first, ZaltaToSDKApi.sdkDevice(activity));
        // Overwriting the stored value shows that sdkDevice returns the preference rather than
        // making a new id.
        PreferenceUtil.pubString(activity, "elingamedeviceid", "kept-id");
        assertEquals("kept-id", ZaltaToSDKApi.sdkDevice(activity));
    }

    @Test
    public void deviceInfoReportsTheStoredAccountWithTheBuild() {
        Activity activity = AppRun.start();
        PreferenceUtil.pubString(activity, "adid", "account-7");

        String info = StringUtil.getDeviceInfo(activity);

        assertTrue(info, info.contains("-手机的型号:" + Build.MODEL));
        // endsWith pins the order: the API level comes next to last and the account from the adid
        // key comes last.
        assertTrue(info, info.endsWith("-系统的API级别:" + Build.VERSION.SDK_INT + "-SDK帐号:account-7"));
    }
}
