/*
 * Calls JSBridge's app-level entry points as JS would and checks their effects through Robolectric
 * shadows: telephony and secure settings for device identity, the clipboard, started intents, the
 * killed process, the package manager and the download manager. Each test starts a fresh
 * MainActivity. Answers handed back to JS are read from the ConchJNI-tagged log through
 * AppRun.scripts.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowProcess;

/**
 * The app calls that JS makes on JSBridge: device identity, version, clipboard, links, events,
 * restart and opening another app.
 */
@RunWith(RobolectricTestRunner.class)
public class JSBridgeAppTest {
    /**
     * Set in setUp before each test, so every test sees a newly started activity.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = AppRun.start();
    }

    /**
     * The zh-rCN qualifier sets the locale, and the language comes back as the tag "zh-CN".
     */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void deviceIdentity() throws Exception {
        String uuid = JSBridge.getUUID();
        // 32 lower-case hex digits, the length of an MD5 digest in hex. The second call must give
        // the same value.
        assertTrue(uuid, uuid.matches("[0-9a-f]{32}"));
        assertEquals(uuid, JSBridge.getUUID());
        assertEquals("zh-CN", JSBridge.getLanguage());

        // The IMEI and ANDROID_ID are set through shadows before the info is read, so that the
        // JSON carries known values.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setImei("861234567890123");
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1f0c2b9e8d7f60");
        JSONObject info = new JSONObject(JSBridge.getPhoneDeviceInfo());

        // 11 keys in all; only five of them are checked by value.
        assertEquals(11, info.length());
        assertEquals("861234567890123", info.getString("IMEI"));
        assertEquals("5a1f0c2b9e8d7f60", info.getString("ANDROIDID"));
        assertEquals("zh-CN", info.getString("LANG"));
        assertEquals(Build.MODEL, info.getString("MODEL"));
        assertEquals(Build.MANUFACTURER, info.getString("MANUFACTURER"));
    }

    @Test
    public void theOaidComesFirstInTheUuid() {
        // OAID is static, so it is restored in finally to keep a failing assertion from leaving it
        // set.
        MainActivity.OAID = "oaid-of-this-device";
        try {
            // With an OAID present, the UUID is the md5 of that OAID.
            assertEquals(JSBridge.md5("oaid-of-this-device"), JSBridge.getUUID());
        } finally {
            MainActivity.OAID = "";
        }
    }

    @Test
    public void versionClipboardLinksEventsAndRestart() {
        JSBridge.getVersionCode();
        JSBridge.copyToClipBoard("invite code 42");
        JSBridge.goToUrl("https://example.com/page");
        JSBridge.eventLog("said \"hi\"");

        // Only two scripts: copyToClipBoard and goToUrl hand nothing to JS. eventLog quotes its
        // text and escapes its quotes: said "hi" becomes window.H5.eventLog("said \"hi\"").
        assertEquals("[setVersionCode(1,0), window.H5.eventLog(\"said \\\"hi\\\"\")]", AppRun.scripts().toString());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite code 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // goToUrl starts an ACTION_VIEW intent for the URL.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/page"), view.getData());

        JSBridge.reStartApp();

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // ShadowProcess records the kill instead of ending the test run.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void openAppLaunchesAnInstalledApp() {
        ComponentName launcher = new ComponentName("com.example.other", "com.example.other.Start");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers a launcher activity with a MAIN/LAUNCHER filter so that the package manager
        // can find a launch intent for the package.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        JSBridge.openApp("com.example.other", "https://example.com/other.apk");

        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
        // An installed app is only launched; nothing goes back to JS.
        assertTrue(AppRun.scripts().isEmpty());
    }

    @Test
    public void openAppAsksForStorageThenDownloadsAMissingApp() {
        ShadowActivity shadowActivity = shadowOf(activity);
        JSBridge.openApp("com.example.missing", "");
        // With an empty download URL, no permission is requested.
        assertNull(shadowActivity.getLastRequestedPermission());

        JSBridge.openApp("com.example.missing", "https://example.com/missing.apk");
        // Without storage permission, openApp asks for it and neither downloads nor tells JS.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowActivity.getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(AppRun.scripts().isEmpty());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JSBridge.openApp("com.example.missing", "https://example.com/missing.apk");

        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(Uri.parse("https://example.com/missing.apk"), request.getUri());
        // The file name comes from the URL's last segment and is placed under Downloads:
        // .../missing.apk.
        assertTrue(request.getDestination().getPath().endsWith(Environment.DIRECTORY_DOWNLOADS + "/missing.apk"));
        assertEquals("[window.H5.showFlyTips(\"已开始下载\")]", AppRun.scripts().toString());
    }
}
