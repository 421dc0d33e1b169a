/*
 * Connects the JavaScript game running in the Laya Conch runtime to the Android host. Static
 * methods called from script drive the splash dialog, banners, rewarded, full-screen and
 * interstitial ads, sharing, login, the clipboard, app launching and device identification, and
 * they report back through ConchJNI.RunJS calls into window.H5 callbacks. UI work is handed to the
 * main thread through m_Handler or mMainActivity.runOnUiThread, so results arrive later as
 * callbacks rather than return values. Rewarded/full-screen ads and interstitials each keep a
 * static state machine: loading, loaded and wait-to-play flags plus a current request and a queued
 * next request. That lets a show that arrives before its load finishes play when the load callback
 * fires. Device identity is derived once from OAID, MAC, IMEI or Android ID, hashed with MD5 and
 * cached in the default SharedPreferences.
 */
package demo;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zaltato.sdk.ZaltaToSDKApi;
import com.zaltato.sdk.ad.EGADListener;
import com.zaltato.sdk.bean.AccountSession;
import com.zaltato.sdk.login.LoginListener;
import com.zaltato.sdk.qq.ShareListener;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.conch.LayaConch5;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
    /**
     * Bound to the main looper, so the splash-dialog methods below can be called from any thread;
     * each call only enqueues work and returns at once.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Context for every SDK, package-manager, preference and activity call here; this class never
     * assigns it, so it must be set before any method that dereferences it runs.
     */
    public static Activity mMainActivity = null;

    public static void hideSplash() {
        // Posted rather than run inline, so MainActivity.mSplashDialog only has to exist by the
        // time the main thread runs the task.
        m_Handler.post(
                new Runnable() {
                    public void run() {
                        MainActivity.mSplashDialog.dismissSplash();
                    }
                });
    }

    public static void setFontColor(final String color) {
        m_Handler.post(
                new Runnable() {
                    public void run() {
                        // Color.parseColor throws IllegalArgumentException for strings it cannot
                        // parse; since this runs in the posted task, the exception is raised on
                        // the main thread and not back to the caller.
                        MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
                    }
                });
    }

    public static void setTips(final JSONArray tips) {
        m_Handler.post(
                new Runnable() {
                    public void run() {
                        try {
                            // The array is converted inside the task; a JSONException on any
                            // element abandons the whole update, so the dialog keeps its previous
                            // tips rather than getting a partial list.
                            String[] sttips = new String[tips.length()];
                            for (int i = 0; i < tips.length(); i++) {
                                sttips[i] = tips.getString(i);
                            }
                            MainActivity.mSplashDialog.setTips(sttips);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public static void bgColor(final String color) {
        m_Handler.post(
                new Runnable() {
                    public void run() {
                        // Same parsing rule as setFontColor: an unparseable colour string fails on
                        // the main thread inside the posted task.
                        MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
                    }
                });
    }

    public static void loading(final int i) {
        m_Handler.post(
                new Runnable() {
                    public void run() {
                        // The value is passed through unchanged; no clamping or range check
                        // happens here.
                        MainActivity.mSplashDialog.setPercent(i);
                    }
                });
    }

    public static void showTextInfo(final boolean show) {
        m_Handler.post(
                new Runnable() {
                    public void run() {
                        MainActivity.mSplashDialog.showTextInfo(show);
                    }
                });
    }

    public static void share(final int flag, final String url, final String shareTitle, final String shareText) {
        // Runs on the UI thread, including the synchronous file read, so a large file blocks the
        // UI until it is fully loaded.
        mMainActivity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        try {
                            // url is opened with FileInputStream, so it must be a local file path;
                            // the same string is then passed to the SDK a second time as its url
                            // argument.
                            byte[] data = readStream(url);

                            ZaltaToSDKApi.share(flag, mMainActivity, "com.blbl666.valley", data, url, new ShareListener() {
                                @Override
                                public void onComplete() {
                                    // Completion and cancellation both report true to script; only
                                    // onError reports false.
                                    ConchJNI.RunJS("window.H5.onShareResult(true)");
                                }

                                @Override
                                public void onCancel() {
                                    ConchJNI.RunJS("window.H5.onShareResult(true)");
                                }

                                @Override
                                public void onError(String errorMsg) {
                                    ConchJNI.RunJS("window.H5.onShareResult(false)");
                                }
                            });
                        } catch (Exception ex) {
                            // A failed read or SDK call is only logged here, and no onShareResult
                            // callback reaches script in that case.
                            Log.e("0", ex.getMessage());
                        }
                    }
                });
    }

    public static byte[] readStream(String path) throws Exception {
        // Reads the whole file into memory in 1024-byte chunks; for example, a 2500-byte file is
        // read as 1024, 1024 and 452 bytes, and then read returns -1. Any I/O exception propagates
        // to the caller.
        FileInputStream inputStream = new FileInputStream(path);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = inputStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        inputStream.close();
        return outStream.toByteArray();
    }

    public static String getUUID() {
        // The identity is computed once and cached under "identity"; later calls return the stored
        // hash even if the underlying hardware identifiers change.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mMainActivity);
        String identity = sharedPreferences.getString("identity", null);

        if (identity == null || identity.isEmpty()) {
            String uuid = _getUUID();
            uuid = (uuid.isEmpty()) ? UUID.randomUUID().toString() : uuid;
            // Hashing a non-empty id gives 32 lowercase hex characters, so the stored identity has
            // a fixed length whatever source produced it; apply() writes to disk asynchronously.
            identity = md5(uuid);
            sharedPreferences.edit().putString("identity", identity).apply();
        }
        return identity;
    }

    private static String _getUUID() {
        String m_szDevIDShort = "";
        String m_szAndroidID = "";

        // GameEngine.getInstance() is dereferenced before the OAID check, so the engine instance
        // has to exist even when an OAID is available.
        LayaConch5 mLayaGameEngine = (LayaConch5)GameEngine.getInstance().mLayaGameEngine;
        // Sources are tried in a fixed priority order: OAID, then the Wi-Fi MAC, then IMEI, then
        // Android ID, then a random UUID. The first non-empty one wins, so the result is never
        // empty.
        if (!MainActivity.OAID.isEmpty())
            return MainActivity.OAID;
        m_szDevIDShort = getMac(JSBridge.mMainActivity);
        if (m_szDevIDShort != null && m_szDevIDShort.length() > 0) {
            // Colons are stripped, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF" before hashing.
            m_szDevIDShort = m_szDevIDShort.replace(":", "");
            return m_szDevIDShort;
        }else
            m_szDevIDShort = mLayaGameEngine.m_pDevID.GetIMEI();
        if (m_szDevIDShort != null && m_szDevIDShort.length() > 0)
            return m_szDevIDShort;
        m_szAndroidID = mLayaGameEngine.m_pDevID.GetAndroidID();
        if (m_szAndroidID != null && m_szAndroidID.length() > 0)
            return m_szAndroidID;
        return UUID.randomUUID().toString();
    }

    public static String md5(String s) {
        // Both null and "" return "", which is why getUUID hashes only a non-empty id.
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input hashes according to
            // that encoding.
            byte[] md5 = digest.digest(s.getBytes());
            StringBuilder sb = new StringBuilder();

            for (byte b : md5) {
                // Masking with 255 turns the signed byte into 0–255. For example, byte -1 becomes
                // 255 and gives "ff", while byte 10 gives "a" and is padded to "0a", so every byte
                // contributes exactly two characters.
                String s1 = Integer.toHexString(b & 255);
                if(s1.length() == 1) {
                    s1 = '0' + s1;
                }

                sb.append(s1);
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public static String getPhoneDeviceInfo() {
        String strLang         = "";
        String strVersion      = "";
        String strModel        = "";
        String strDevice       = "";
        String strBrand        = "";
        String strBoard        = "";
        String strManufacturer = "";
        String strIMEI         = "";
        String strOAID         = "";
        String strAndroidID    = "";
        String strMac          = "";
        try {
            // Fields are filled in this order, so if a step throws, every field assigned before it
            // keeps its value. For example, a failure at the engine cast still reports language
            // and all Build fields.
            strLang = getLanguage();
            strVersion = Build.VERSION.RELEASE;
            strModel = Build.MODEL;
            strDevice = Build.DEVICE;
            strBrand = Build.BRAND;
            strBoard = Build.BOARD;
            strManufacturer = Build.MANUFACTURER;
            LayaConch5 mLayaGameEngine = (LayaConch5)GameEngine.getInstance().mLayaGameEngine;
            strIMEI = mLayaGameEngine.m_pDevID.GetIMEI();
            strOAID = MainActivity.OAID;
            strAndroidID = mLayaGameEngine.m_pDevID.GetAndroidID();
            strMac = getMac(JSBridge.mMainActivity);

        } catch (Exception ex) {
            // 出错后其余字段保持为空
        }
        // The JSON text is built by plain concatenation in a fixed key order, and a null
        // identifier is concatenated as the text null.
        return "{\"IMEI\":\"" + strIMEI + "\",\"MAC\":\"" + strMac + "\",\"OAID\":\"" + strOAID + "\",\"ANDROIDID\":\"" + strAndroidID + "\",\"LANG\":\"" + strLang + "\",\"VERSION\":\"" + strVersion + "\",\"MODEL\":\"" + strModel + "\""
                + ",\"DEVICE\":\"" + strDevice + "\",\"BRAND\":\"" + strBrand + "\",\"BOARD\":\"" + strBoard + "\",\"MANUFACTURER\":\"" + strManufacturer
                + "\"}";
    }

    /**
     * Set true by onAdload and cleared when the ad is shown or a load fails; showRVAD plays
     * immediately only while it is true.
     */
    public static Boolean isADLoaded = false;    //广告预加载效果
    public static Boolean isADLoading = false;    //广告预加载效果
    /**
     * Set when showRVAD finds no loaded ad; onAdload then replays showRVAD with the queued next
     * values, and a load request that arrives while this and isADLoading are both true is queued
     * instead of started.
     */
    private static Boolean waitToPlay = false;

    /**
     * The request whose load is in flight or finished; showRVAD chooses the SDK show call from
     * curAdType and curAdsenseid, not from its own arguments.
     */
    private static int curAdsenseid;
    private static String curAdid;
    private static int curAdType;
    /**
     * The queued request, where an adsense id of -1 means nothing is queued. showRVAD overwrites
     * these with its own arguments, and after a show they become the next preload.
     */
    private static int nextAdsenseid;
    private static String nextAdid;
    private static int nextAdType;   //预加载的广告，要播放的广告类型

    /**
     * Interstitial counterparts of the rewarded-ad flags and the current/next request fields
     * above, with the same meanings.
     */
    private static Boolean InvWaitToPlay = false;
    private static Boolean isInvADLoaded = false;    //插屏预加载效果
    private static Boolean isInvADLoading = false;
    private static int curInvAdsenseid;
    private static String curInvAdid;
    private static int nextInvAdsenseid;
    private static String nextInvAdid;

    public static void loadRVAD(int adsenseid_n, String objstr_n) {
        try {
            // Logged even for the -1 sentinel, which then returns without touching any state.
            eventLog("[LR]" + adsenseid_n  + "," + objstr_n);
            if(adsenseid_n == -1)
                return;
            // A typical argument is {"adid":"x","adtype":4,"force":true}; a missing adtype
            // defaults to 1 and a missing force to false.
            JSONObject obj = new JSONObject(objstr_n);
            String adid_n = obj.optString("adid", "");
            int adtype_n = obj.optInt("adtype", 1);
            Boolean forceLoad = obj.optBoolean("force", false);
            if(forceLoad){
                // Clearing all three flags makes the queue branch below impossible, so a forced
                // request always starts loading at once and drops any pending wait-to-play.
                waitToPlay = false;
                isADLoading = false;
                isADLoaded = false;
                eventLog("[loadRVAD]收到强制加载参数");
            }
            // 是否准备广告数据
            if(waitToPlay && isADLoading) {
                // Only the queued request is recorded here; no SDK call is made, and onAdError or
                // the show path loads it later.
                nextAdsenseid = adsenseid_n;
                nextAdid = adid_n;
                nextAdType = adtype_n;
                eventLog("[LR]转为下条加载-" + adsenseid_n + "," + adid_n + "," + adtype_n);
            } else {
                curAdsenseid = adsenseid_n;
                curAdid = adid_n;
                curAdType = adtype_n;
                // The queue is cleared before any error can be raised below, so an invalid id
                // reaching onAdError does not re-trigger a reload of itself.
                nextAdsenseid = -1;
                nextAdid = "";
                nextAdType = 1;

                // Each load gets a fresh listener that forwards close, load, show and error to the
                // static handlers; reward and click events are ignored. An error with code 5 and
                // message "x" is reported as "-code:5-msg:x".
                EGADListener mADListener = new EGADListener() {
                    @Override
                    public void onReward() {
                    }

                    @Override
                    public void onADClose() {
                        JSBridge.onADClose();
                    }

                    @Override
                    public void onADLoad() {
                        JSBridge.onAdload();
                    }

                    @Override
                    public void onADClick() {
                    }

                    @Override
                    public void onADShow() {
                        JSBridge.onAdShow();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        JSBridge.onAdError("-code:" + code + "-msg:" + msg);
                    }
                };
                Boolean needShow = false;
                // Type 1 (commented as video) accepts adsense ids 1, 2, 3–30 and 33, while type 4
                // (full screen) accepts only 1, 2 and 33. For example, id 17 loads under type 1
                // but reaches the error branch under type 4. Any other adtype records the current
                // request but neither loads nor reports an error.
                if(curAdType == 1) {//视频
                    if (adsenseid_n == 1){
                        isADLoading = true;
                        eventLog("[LR]穿山甲加载:" + adsenseid_n + "," + adid_n);
                        ZaltaToSDKApi.loadTTARVAD(mMainActivity, adid_n, 1, "", 0, "", "", mADListener);
                        needShow = true;
                    }
                    else if (adsenseid_n == 2){
                        isADLoading = true;
                        eventLog("[LR]优量汇加载:" + adsenseid_n + "," + adid_n);
                        ZaltaToSDKApi.loadQQRVAD2(mMainActivity, adid_n, mADListener);
                        needShow = true;
                    }
                    else if(adsenseid_n >= 3 && adsenseid_n <= 30){
                        isADLoading = true;
                        eventLog("[LR]风灵聚合加载:" + adsenseid_n + "," + adid_n);
                        ZaltaToSDKApi.loadFenglingRVAD(mMainActivity, adid_n, mADListener);
                    }
                    else if(adsenseid_n == 33) {
                        isADLoading = true;
                        eventLog("[LR]快手加载:" + adsenseid_n + "," + adid_n);
                        ZaltaToSDKApi.loadKSRVAD(mMainActivity, adid_n, 1, "", "", mADListener);
                    }
                    else{
                        onAdError("[LR]激励视频无效adsenseid:" + adsenseid_n);
                    }
                } else if (curAdType == 4) {//全屏
                    if (adsenseid_n == 1){
                        // The full-screen loader is given the display size in pixels.
                        DisplayMetrics dm = mMainActivity.getResources().getDisplayMetrics();//获取屏幕大小
                        int width = dm.widthPixels;
                        int height = dm.heightPixels;
                        isADLoading = true;
                        eventLog("[LR]穿山甲全屏加载:" + adid_n);
                        ZaltaToSDKApi.loadTTAFullAD(mMainActivity, adid_n, width, height, mADListener);
                        needShow = true;
                    }
                    else if (adsenseid_n == 2){
                        isADLoading = true;
                        eventLog("[LR]优量汇全屏加载:" + adid_n);
                        ZaltaToSDKApi.loadQQINVFullAD(mMainActivity, adid_n, mADListener);
                        needShow = true;
                    }
                    else if(adsenseid_n == 33) {
                        isADLoading = true;
                        eventLog("[LR]快手全屏加载:" + adid_n);
                        ZaltaToSDKApi.loadKSFullAD(mMainActivity, adid_n, mADListener);
                        needShow = true;
                    }
                    else{
                        onAdError("[LR]全屏视频无效adsenseid:" + adsenseid_n);
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON leaves the request fields unchanged; onAdError still clears the flags
            // and may start a previously queued request.
            e.printStackTrace();
            onAdError("[LRE]"+e.getMessage());
        }
    }

    public static void onADClose() {
        // Forwards the SDK close event to script unchanged; no ad state is touched here.
        ConchJNI.RunJS("window.H5.onADClose()");
    }

    public static void onAdload() {
        ConchJNI.RunJS("window.H5.onADLoad()");
        // The flags are updated before the replay, so the replayed showRVAD finds isADLoaded true
        // and plays the ad instead of waiting again.
        isADLoaded = true;
        isADLoading = false;

        if(waitToPlay){
            waitToPlay = false;
            // Replaying with the queued values plays the ad that just loaded, and then showRVAD
            // preloads those same values as the following ad.
            showRVAD(nextAdsenseid, "{\"adid\":\"" + nextAdid + "\",\"adtype\":" + nextAdType + "}");
        }
    }

    public static void onAdShow() {
        ConchJNI.RunJS("window.H5.onAdShow()");
    }

    public static void onAdError(String msg) {
        // waitToPlay is left as it is, so a show requested earlier still plays once some later
        // load completes.
        isADLoading = isADLoaded = false;

        if (nextAdsenseid != -1) {
            // isADLoading was just cleared, so this reload takes loadRVAD's immediate branch
            // instead of being queued again; loadRVAD then resets the queue, which stops repeated
            // retries.
            loadRVAD(nextAdsenseid, "{\"adid\":\"" + nextAdid + "\",\"adtype\":" + nextAdType + "}");
        }
        ConchJNI.RunJS("window.H5.onLoadRVADError(" + JSONObject.quote(msg) + ")");
    }

    public static void showRVAD(int adsenseid_n, String objstr_n) {
        try {
                eventLog("[SR]N:" + adsenseid_n  + "," + objstr_n);
                // These arguments become the queued next request, replacing any earlier one,
                // before the JSON is parsed.
                nextAdsenseid = adsenseid_n;
                JSONObject obj = new JSONObject(objstr_n);
                nextAdid = obj.optString("adid", "");
                nextAdType = obj.optInt("adtype", 1);
                mMainActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        // Runs on the UI thread. With an ad loaded it plays by the current
                        // request, preloads the next request and reports 0; otherwise it sets
                        // waitToPlay and reports 1. For example, after loadRVAD(1, {"adid":"a"})
                        // has loaded, showRVAD(2, {"adid":"b"}) plays the id-1 ad and then starts
                        // loading id 2 with adid "b".
                        if (isADLoaded) {
                            isADLoaded = false;
                            waitToPlay = false;
                            if (curAdType == 1) {
                                if (curAdsenseid == 1) {
                                    eventLog("[SR]穿山甲视频:N" + adsenseid_n  + "," + nextAdid + "," + nextAdType);
                                    ZaltaToSDKApi.showTTARVAD(mMainActivity);
                                } else if (curAdsenseid == 2) {
                                    eventLog("[SR]优量汇视频-N" + adsenseid_n  + "," + nextAdid + "," + nextAdType);
                                    ZaltaToSDKApi.showQQRVAD2(mMainActivity);
                                } else if (curAdsenseid >= 3 && curAdsenseid <= 30) {
                                    eventLog("[SR]风灵聚合视频-N" + adsenseid_n  + "," + nextAdid + "," + nextAdType);
                                    ZaltaToSDKApi.showFenglingRVAD(mMainActivity);
                                }
                                else if (curAdsenseid == 33) {
                                    eventLog("[SR]快手视频-N" + adsenseid_n  + "," + nextAdid + "," + nextAdType);
                                    ZaltaToSDKApi.showKSRVAD(mMainActivity);
                                }
                            }
                            else if(curAdType == 4){
                                if (curAdsenseid == 1) {
                                    eventLog("[SR]穿山甲全屏-N" + adsenseid_n  + "," + nextAdid + "," + nextAdType);
                                    ZaltaToSDKApi.showTTAFullAD(mMainActivity);
                                } else if (curAdsenseid == 2) {
                                    eventLog("[SR]优量汇全屏-N" + adsenseid_n  + "," + nextAdid + "," + nextAdType);
                                    ZaltaToSDKApi.showQQINVFullAD(mMainActivity);
                                } else if (curAdsenseid == 33) {
                                    eventLog("[SR]快手视频-N" + adsenseid_n  + "," + nextAdid + "," + nextAdType);
                                    ZaltaToSDKApi.showKSFullAD(mMainActivity);
                                }
                            }

                            // waitToPlay was cleared above, so this loadRVAD cannot take the queue
                            // branch and starts loading immediately.
                            if (nextAdsenseid != -1) {
                                loadRVAD(nextAdsenseid, "{\"adid\":\"" + nextAdid + "\",\"adtype\":" + nextAdType + "}");
                            }
                            ConchJNI.RunJS("window.H5.onGetShowRVADResult(0)");

                        } else {
                            waitToPlay = true;
                            // Script learns the ad is not ready yet; the actual play happens when
                            // onAdload replays this call.
                            ConchJNI.RunJS("window.H5.onGetShowRVADResult(1)");
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                onAdError("[SRE]"+e.getMessage());
            }

    }




    public static void showBAD(int adsenseid_n, String objstr_n) {
        try {
            // Parsing happens before any assignment, so malformed JSON leaves the banner request
            // fields unchanged and shows nothing.
            JSONObject obj = new JSONObject(objstr_n);
            MainActivity.mBannerDialog.curAdsenseid = adsenseid_n;
            MainActivity.mBannerDialog.curAdid = obj.optString("adid", "");
            MainActivity.mBannerDialog.curType = obj.optInt("adtype", 1);

            mMainActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // The banner reads the fields set above, so they are assigned before this task
                    // is posted.
                    MainActivity.mBannerDialog.showBanner();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void hideBAD() {
        mMainActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Hiding always goes through the UI thread, like showing.
                MainActivity.mBannerDialog.hide();
            }
        });
    }

    /////////////////////插屏广告///////

    public static void loadINVAD(int adsenseid_n, String adid_n) {
        // Interstitial version of loadRVAD that takes a plain adid rather than JSON; -1 is
        // ignored.
        if(adsenseid_n == -1)
            return;
        // While a show is waiting on an in-flight load, the new request is only queued.
        if(InvWaitToPlay && isInvADLoading) {
            nextInvAdsenseid = adsenseid_n;
            nextInvAdid = adid_n;
        }
        else {
            curInvAdsenseid = adsenseid_n;
            curInvAdid = adid_n;
            // The queue is cleared as in loadRVAD, so a failure of this load does not reload the
            // same request.
            nextInvAdsenseid = -1;
            nextInvAdid = "";
            EGADListener mADListener = new EGADListener() {
                @Override
                public void onReward() {
                }

                @Override
                public void onADClose() {
                    JSBridge.onInvAdClose();
                }

                @Override
                public void onADLoad() {
                    JSBridge.onInvAdload();
                }

                @Override
                public void onADClick() {
                }

                @Override
                public void onADShow() {
                    JSBridge.onInvAdShow();
                }

                @Override
                public void onError(int code, String msg) {
                    // The SDK's error code and message are discarded; script receives
                    // onLoadINVADError with no arguments.
                    JSBridge.onInvAdError();
                }
            };

            // Only adsense ids 1, 2 and 33 start a load. Any other id records the current request
            // but leaves isInvADLoading false, loads nothing and reports no error.
            if (adsenseid_n == 1){
                DisplayMetrics dm = mMainActivity.getResources().getDisplayMetrics();//获取屏幕大小
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                isInvADLoading = true;
                ZaltaToSDKApi.loadTTAINVAD(mMainActivity, adid_n, width, height, mADListener);
            }
            else if(adsenseid_n == 2) {
                isInvADLoading = true;
                ZaltaToSDKApi.loadQQINVAD2(mMainActivity, adid_n, mADListener);
            }
            else if(adsenseid_n == 33) {
                isInvADLoading = true;
                ZaltaToSDKApi.loadKSINVAD(mMainActivity, adid_n, mADListener);
            }

        }
    }


    public static void onInvAdClose() {
        // Forwards the close event to script without changing any interstitial state.
        ConchJNI.RunJS("window.H5.onInvAdClose()");
    }

    public static void onInvAdload() {
        ConchJNI.RunJS("window.H5.onInvAdload()");
        // As in onAdload, the flags change before the replay, so the replayed showINVAD takes its
        // play branch.
        isInvADLoaded = true;
        isInvADLoading = false;
        if(InvWaitToPlay) {
            InvWaitToPlay = false;
            showINVAD(nextInvAdsenseid, nextInvAdid);
        }
    }

    public static void onInvAdShow() {
        ConchJNI.RunJS("window.H5.onINVAdShow()");
    }

    public static void onInvAdError() {
        // Same recovery as onAdError: a queued request starts loading immediately, and
        // InvWaitToPlay stays set for it.
        isInvADLoading = isInvADLoaded = false;

        if (nextInvAdsenseid != -1) {
            loadINVAD(nextInvAdsenseid, nextInvAdid);
        }
        ConchJNI.RunJS("window.H5.onLoadINVADError()");
    }

    public static void showINVAD(int adsenseid_n, String adid_n) {
        // These arguments become the queued request, which is preloaded right after a successful
        // show.
        nextInvAdsenseid = adsenseid_n;
        nextInvAdid = adid_n;
        mMainActivity.runOnUiThread(new Runnable() {
            public void run() {
                // The show call is chosen by curInvAdsenseid, the loaded request, not by the
                // arguments of this call.
                if(isInvADLoaded) {
                    isInvADLoaded = false;
                    InvWaitToPlay = false;
                    if (curInvAdsenseid == 1){
                        ZaltaToSDKApi.showTTAINVAD(mMainActivity);
                    }
                    else if(curInvAdsenseid == 2)
                        ZaltaToSDKApi.showQQINVAD2(mMainActivity);
                    else if(curInvAdsenseid == 33)
                        ZaltaToSDKApi.showKSINVAD(mMainActivity);

                    if(nextInvAdsenseid != -1)
                        loadINVAD(nextInvAdsenseid, nextInvAdid);
                    ConchJNI.RunJS("window.H5.onGetShowINVADResult(0)");
                }
                else {
                    // The play is deferred until onInvAdload calls this method again with the
                    // queued values.
                    InvWaitToPlay = true;
                    ConchJNI.RunJS("window.H5.onGetShowINVADResult(1)");
                }
            }
        });
    }



    /**
     * Written by showSplashAD just before the splash ad is shown; this class never reads them.
     */
    public static int splashAdsenseid;
    public static String splashAdid;
    public static void showSplashAD(int adsenseid_n, String adid_n) {
        splashAdsenseid = adsenseid_n;
        splashAdid = adid_n;
        mMainActivity.runOnUiThread(new Runnable() {
            public void run() {
                MainActivity.mSplashAD.show();
            }
        });
    }

    public static void bindWechat(){
        mMainActivity.runOnUiThread(new Runnable() {
           public void run() {
               // The login runs on the UI thread, and only the finished callback is handled here.
               ZaltaToSDKApi.sdkLogin(JSBridge.mMainActivity, "com.blbl666.valley", new LoginListener() {
                   @Override
                   public void onLoginFinished(AccountSession userSession) {
                       // The five session values go through JSONObject.quote, so quotes or
                       // backslashes in a nickname still form valid string literals in the object
                       // passed to script.
                       ConchJNI.RunJS("window.H5.onGetBindWechatResult({userId:" + JSONObject.quote(userSession.getUserId()) + ",nickName:" + JSONObject.quote(userSession.getNickName())
                       + ",headimgUrl:" + JSONObject.quote(userSession.getHeadimgUrl()) + ",openId:" + JSONObject.quote(userSession.getWeixinOpenId()) + ",unionid:" + JSONObject.quote(userSession.getWeixinUnionid()) + "})");
                   }
               });
           }
        });
    }

    public static void copyToClipBoard(final String text) {
        // Called directly without moving to the UI thread; the clip is labelled "Label".
        ClipboardManager cm = (ClipboardManager) mMainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", text);
        cm.setPrimaryClip(mClipData);
    }

    public static void getVersionCode() {
            try {
                // The version code and MainActivity.IdP are concatenated into a call to a global
                // setVersionCode function; IdP is inserted without quoting.
                ConchJNI.RunJS("setVersionCode(" +mMainActivity.getPackageManager().getPackageInfo(mMainActivity.getPackageName(), 0).versionCode + "," + MainActivity.IdP + ")");
            } catch (PackageManager.NameNotFoundException e) {
                // The package looked up is this app's own, so this branch just logs, and script
                // receives no setVersionCode call in that case.
                e.printStackTrace();
            }
    }

    public static void goToUrl(final String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no installed app handles the URI, startActivity throws ActivityNotFoundException to
        // the caller.
        mMainActivity.startActivity(intent);
    }

    public static void openApp(String packageName, String downloadUrl) {
        // An installed package is launched, and downloadUrl is ignored; otherwise an empty URL
        // means nothing happens.
        if (checkPackInfo(packageName))
        {
            openPackage(mMainActivity, packageName);
        }
        else
        {
            if(downloadUrl.equals(""))
                return;
            int hasWRITE_EXTERNAL_STORAGEPermission = ContextCompat.checkSelfPermission(mMainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWRITE_EXTERNAL_STORAGEPermission != PackageManager.PERMISSION_GRANTED) {
                //没有写文件的权限
                ActivityCompat.requestPermissions(mMainActivity, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 0);
            }
            else
            {
                Downloader downloader = new Downloader(JSBridge.mMainActivity);
                String[] packageNames = packageName.split("\\.");
                // The APK is named after the last dot-separated segment of the package name, so
                // "com.example.game" is saved as "game.apk".
                String apkName = packageNames[packageNames.length - 1] + ".apk";

                if (apkName.length()>0)
                    downloader.downloadAPK(downloadUrl, apkName);
                else
                    downloader.downloadAPK(downloadUrl, "xgsd_download.apk");

                // This tip is shown as soon as the download is handed to Downloader, not when it
                // finishes.
                ConchJNI.RunJS("window.H5.showFlyTips(\"已开始下载\")");
            }
        }
    }

    private static boolean checkPackInfo(String packname) {
        PackageInfo packageInfo = null;
        try {
            // Installed exactly when this lookup succeeds; an absent package throws
            // NameNotFoundException, which is logged and yields false.
            packageInfo = mMainActivity.getPackageManager().getPackageInfo(packname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static Intent getAppOpenIntentByPackageName(Context context, String packageName) {
        PackageManager pm  = context.getPackageManager();
        Intent mainIntent   = new Intent("android.intent.action.MAIN");
        mainIntent.addCategory("android.intent.category.LAUNCHER");
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // Lists every launcher activity on the device and takes the first one in the given
        // package; that activity's class name becomes the explicit component.
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(mainIntent, PackageManager.MATCH_ALL);
        String className = null;
        for (int i = 0; i < resolveInfoList.size(); i++) {
            ResolveInfo resolveInfo = resolveInfoList.get(i);
            if (resolveInfo.activityInfo.packageName.equals(packageName)) {
                className = resolveInfo.activityInfo.name;
                break;
            }
        }
        // A package without a launcher activity yields null, which makes openPackage return false.
        if (TextUtils.isEmpty(className))
            return null;
        ComponentName componentName     = new ComponentName(packageName, className);
        mainIntent.setComponent(componentName);
        return mainIntent;
    }

    public static Context getPackageContext(Context context, String packageName) {
        Context pkgContext = null;
        // The app's own package reuses the given context; any other package gets a context created
        // with CONTEXT_IGNORE_SECURITY and CONTEXT_INCLUDE_CODE, or null when it is not installed.
        if (context.getPackageName().equals(packageName)) {
            pkgContext = context;
        } else {
            // Create a context for the package
            try {
                pkgContext = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY | Context.CONTEXT_INCLUDE_CODE );
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return pkgContext;
    }

    public static boolean openPackage(Context context, String packageName) {
        Context pkgContext = getPackageContext(context, packageName);
        Intent intent = getAppOpenIntentByPackageName(context, packageName);
        // Both lookups must succeed. The intent already carries FLAG_ACTIVITY_NEW_TASK, which lets
        // it start from a non-activity context; openApp ignores the returned boolean.
        if (pkgContext != null && intent != null) {
            pkgContext.startActivity(intent);
            return true;
        }
        return false;
    }

    public static void showUpdateAlert(final String msg) {
        m_Handler.post(new Runnable() {
            public void run() {
            }
        });
    }

    public static void showLoadingAlert(final String msg) {
        m_Handler.post(new Runnable() {
            public void run() {
            }
        });
    }

    public static void reStartApp(){
        Intent intent = new Intent(MainActivity.mSplashDialog.getContext(), MainActivity.class);
        // NEW_TASK is needed because the start goes through the dialog's context rather than an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainActivity.mSplashDialog.getContext().startActivity(intent);
        // The new activity is requested first, and the current process is then killed immediately,
        // so no code after this line runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static String getMacDefault(Context context) {
        // Returns "" for a null context but null when connection info is unavailable, so callers
        // must check both empty and null.
        if (context == null) {
            return "";
        }
        String mac = "";
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (info == null) {
            return null;
        }
        mac = info.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            // The MAC is upper-cased with a fixed locale, so "aa:bb:cc:dd:ee:ff" becomes
            // "AA:BB:CC:DD:EE:FF" on every device language.
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }

    public static String getMacAddress(){
        String macSerial = null;
        String str = "";
        try {
            // Reads the wlan0 address through a shell command and returns its first line trimmed,
            // or null when there is no output or an IOException occurs.
            Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            for (; null != str;) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();// 去空格
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return macSerial;

    }

    private static String getNewMac() {
        try {
            // Only the first interface named wlan0 (case-insensitive) is examined, because both
            // paths inside the loop return.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return null;
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte is written as two upper-case hex digits plus a colon, and the
                    // trailing colon is then removed; bytes 0x1A and 0x2B give "1A:2B:" and then
                    // "1A:2B".
                    res1.append(String.format("%02X:",b));
                }
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String getMac(Context context) {
        String strMac = null;
        // The source depends on API level: below M it uses WifiManager, from M up to but not
        // including N it reads sysfs, and from N on it uses NetworkInterface. Each source may
        // return null or "".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            strMac = getMacDefault(context);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            strMac = getMacAddress();
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            strMac = getNewMac();
        }
        return strMac;
    }

    public static String getLanguage(){
        String language     = "";
        String country      = "";
        Locale sysLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From N on, the first entry of the user's locale list is used; older versions use the
            // default locale.
            sysLocale = LocaleList.getDefault().get(0);
            language    = sysLocale.getLanguage();  // 得到当前手机语言信息
            country     = sysLocale.getCountry();   // 得到当前手机国家
        }
        else{
            sysLocale   = Locale.getDefault();
            language    = sysLocale.getLanguage();  // 得到当前手机语言信息
            country     = sysLocale.getCountry();   // 得到当前手机国家
        }
        // Returns language and country joined by a hyphen, for example "zh-CN"; a locale with no
        // country gives something like "en-".
        return language + "-" + country;
    }

    /**
     * The message goes through JSONObject.quote so it reaches JS as a valid string literal.
     */
    public static void eventLog(String strValue) {
        // Every [LR] and [SR] trace in the ad code passes through here, so each ad step also makes
        // a script call.
        ConchJNI.RunJS("window.H5.eventLog(" + JSONObject.quote(strValue) + ")");
    }




}
