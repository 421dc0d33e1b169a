package com.zaltato.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.zaltato.sdk.ad.EGADListener;
import com.zaltato.sdk.ad.ccad.CCBannerAD;
import com.zaltato.sdk.ad.ccad.CCINVAD;
import com.zaltato.sdk.ad.ccad.CCSplashAD;
import com.zaltato.sdk.ad.fengling.FenglingADInit;
import com.zaltato.sdk.ad.fengling.FenglingRVAD;
import com.zaltato.sdk.ad.ksad.KSFullAD;
import com.zaltato.sdk.ad.ksad.KSINVAD;
import com.zaltato.sdk.ad.ksad.KSRVAD;
import com.zaltato.sdk.ad.ksad.KSSplashAD;
import com.zaltato.sdk.ad.pangolin.PDrawAD;
import com.zaltato.sdk.ad.pangolin.PangolinBannerAD;
import com.zaltato.sdk.ad.pangolin.PangolinFullAD;
import com.zaltato.sdk.ad.pangolin.PangolinINVAD;
import com.zaltato.sdk.ad.pangolin.PangolinRVAD;
import com.zaltato.sdk.ad.pangolin.PangolinSplashAD;
import com.zaltato.sdk.ad.pangolin.TTAdManagerHolder;
import com.zaltato.sdk.ad.qqad.QQADInit;
import com.zaltato.sdk.ad.qqad.QQBannerAD2;
import com.zaltato.sdk.ad.qqad.QQBannerRD;
import com.zaltato.sdk.ad.qqad.QQDrawAD;
import com.zaltato.sdk.ad.qqad.QQINVAD2;
import com.zaltato.sdk.ad.qqad.QQINVFullAD2;
import com.zaltato.sdk.ad.qqad.QQINVFullRD;
import com.zaltato.sdk.ad.qqad.QQINVRD;
import com.zaltato.sdk.ad.qqad.QQRVAD;
import com.zaltato.sdk.ad.qqad.QQRVAD2;
import com.zaltato.sdk.ad.qqad.QQSplashAD;
import com.zaltato.sdk.login.LoginListener;
import com.zaltato.sdk.qq.EGQQShare;
import com.zaltato.sdk.qq.ShareListener;
import com.zaltato.sdk.util.DeviceIdUtil;
import com.zaltato.sdk.util.PreferenceUtil;
import com.zaltato.sdk.util.StringUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qq.e.ads.nativ.ADSize;

public class ZaltaToSDKApi {
    /**
     * 正式环境：false，测试环境true
     */
    public static void sdkEnvironment(Context context, boolean isTest){
        StringUtil.showLog("elingamesapi sdkEnvironment:" + isTest);
        // Stores the flag under "zaltatoSdkEnvironment" for code that reads that key. Calling
        // this changes nothing already initialised.
        PreferenceUtil.pubBoolean(context, "zaltatoSdkEnvironment", isTest);
    }
    /**
     * 穿山甲SDK初始化
     */
    public static void sdkApplicationInit(Context context, String appId, String appName, String fenglingAppId,String ksAppId,String unicornAppKey) {
        StringUtil.showLog("elingamesapi sdkApplicationInit");
        // Initialises Pangolin, Fengling, Kuaishou and Qiyu in one call. Tencent ads are
        // initialised separately through sdkQQADInit.
        TTAdManagerHolder.init(context, appId, appName);
        FenglingADInit.init(context, fenglingAppId);

        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(ksAppId)
                .appName(appName)
                .showNotification(true) // 是否展示下载通知
                .debug(true) //  设置是否开启debug
                .build());

        //初始化七鱼
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        Unicorn.init(context, unicornAppKey, options, new UnicornImageLoader() {
            @Override
            public Bitmap loadImageSync(String uri, int width, int height) {
                return null;
            }

            @Override
            public void loadImage(String uri, int width, int height, ImageLoaderListener listener) {
            }
        });
    }

    /**
     * 腾讯SDK初始化
     */
    public static void sdkQQADInit(Context context, String qqAppID) {
        StringUtil.showLog("elingamesapi sdkQQADInit");
        // Needed before any loadQQ* or showQQ* call in this class.
        QQADInit.initSDK(context, qqAppID);
    }

    /**
     * 初始化微信和QQ
     */
    public static void sdkInit(Context context, String weiXinAppID, String weiXinAppSecret, String qqAppID) {
        StringUtil.showLog("elingamesapi sdkInit");
        // Nothing is initialised here. The three ids are only stored under their preference keys.
        PreferenceUtil.pubString(context, "qqAppId", qqAppID);
        PreferenceUtil.pubString(context, "zaltatoWeiXinAppId", weiXinAppID);
        PreferenceUtil.pubString(context, "zaltatoWeiXinAppSecret", weiXinAppSecret);
    }


    /**
     * 获取设备信息
     */
    public static String sdkDevice(Context context) {
        StringUtil.showLog("elingamesapi sdkDevice");
        String deviceID = PreferenceUtil.getString(context, "elingamedeviceid");
        if (StringUtil.isNull(deviceID)) {
            // A device id is generated only when none is stored, so later calls return the first
            // id rather than recomputing it.
            deviceID = DeviceIdUtil.getDeviceId(context);
        }
        // The id is written back on every call, including when it was just read from storage. The
        // stored value and the returned value therefore always match.
        PreferenceUtil.pubString(context, "elingamedeviceid", deviceID);
        StringUtil.showLog("elingamesapi sdkDevice-elingamedeviceid:" + deviceID);
        return deviceID;
    }

    /**
     * 微信登录
     */
    public static void sdkLogin(Context context, String packageName, LoginListener loginListener) {
        StringUtil.showLog("elingamesapi sdkLogin");
        // Each supported package has its own WXEntryActivity class, so this has to be one branch
        // per package. Any other package name does nothing, and loginListener is never called.
        if ("com.blbl666.happycamp".equals(packageName)) {
            // The listener is handed over before the activity starts, so the launched
            // WXEntryActivity can report the login result to it.
            com.blbl666.happycamp.wxapi.WXEntryActivity.loginInit(true, loginListener);
            context.startActivity(new Intent(context, com.blbl666.happycamp.wxapi.WXEntryActivity.class));
        } else if ("com.blbl666.luckiest".equals(packageName)) {
            com.blbl666.luckiest.wxapi.WXEntryActivity.loginInit(true, loginListener);
            context.startActivity(new Intent(context, com.blbl666.luckiest.wxapi.WXEntryActivity.class));
        } else if ("com.blbl666.topdirector".equals(packageName)) {
            com.blbl666.topdirector.wxapi.WXEntryActivity.loginInit(true, loginListener);
            context.startActivity(new Intent(context, com.blbl666.topdirector.wxapi.WXEntryActivity.class));
        } else if ("com.blbl666.valley".equals(packageName)) {
            com.blbl666.valley.wxapi.WXEntryActivity.loginInit(true, loginListener);
            context.startActivity(new Intent(context, com.blbl666.valley.wxapi.WXEntryActivity.class));
        }
    }

    /**
     * 穿山甲激励广告
     */
    public static void loadTTARVAD(Context context, String codeID, int orientation, String rewardName, int rewardAmount, String userID, String mediaExtra,
                                   EGADListener loadListener) {
        StringUtil.showLog("elingamesapi loadTTARVAD:" + codeID + "-----userID:" + userID);
        PangolinRVAD.loadAd(context, codeID, orientation, rewardName, rewardAmount, userID, mediaExtra, loadListener);
    }

    public static void showTTARVAD(Activity activity) {
        StringUtil.showLog("elingamesapi showTTARVAD");
        // No ad id is passed here, so this can only show what an earlier loadTTARVAD prepared. The
        // same holds for every show method in this class paired with its load.
        PangolinRVAD.showRVAD(activity);
    }

    /**
     * 穿山甲全屏广告
     */
    public static void loadTTAINVAD(Context context, String codeID, int width, int height, EGADListener loadListener) {
        StringUtil.showLog("elingamesapi loadTTAINVAD:" + codeID);
        PangolinINVAD.loadAd(context, codeID, width, height, loadListener);
    }

    public static void showTTAINVAD(Activity activity) {
        StringUtil.showLog("elingamesapi showTTAINVAD");
        PangolinINVAD.showINVAD(activity);
    }

    /**
     * 穿山甲banner 广告
     */
    public static void loadTTABAD(Context context, String codeId, FrameLayout container, int w, int h, EGADListener loadListener) {
        StringUtil.showLog("elingamesapi loadTTABAD:" + codeId);
        // Argument order differs from this method's signature: the container goes before codeId.
        PangolinBannerAD.loadAd(context, container, codeId, w, h, loadListener);
    }

    /**
     * 穿山甲开屏
     */
    public static void showTTSplashAD(Context context, FrameLayout container, String posId, int fetchDelay, int skipViewId, EGADListener listener) {
        StringUtil.showLog("elingamesapi showPSplashADActivity:" + posId);
        // Despite the "show" name, this starts a load. fetchDelay and skipViewId are passed
        // through to PangolinSplashAD unchanged.
        PangolinSplashAD.loadAd(context, container, posId, fetchDelay, skipViewId, listener);
    }

    /**
     * 穿山甲draw广告
     */
    public static void loadTTDrawAD(Context context, String codeID, int w, int h, FrameLayout container, EGADListener drawADListener) {
        StringUtil.showLog("elingamesapi loadTTDrawAD:" + codeID);
        PDrawAD.loadAd(context, codeID, w, h, container, drawADListener);
    }

    /**
     * 穿山甲全面屏广告
     */
    public static void loadTTAFullAD(Context context, String codeID, int width, int height, EGADListener loadListener) {
        StringUtil.showLog("elingamesapi loadTTAFullAD:" + codeID);
        PangolinFullAD.loadAd(context, codeID, width, height, loadListener);
    }

    public static void showTTAFullAD(Activity activity) {
        StringUtil.showLog("elingamesapi showTTAFullAD");
        PangolinFullAD.showTTAFullAD(activity);
    }

    /**
     * 腾讯激励广告
     */
    public static void loadQQRVAD(Context context, String codeId, EGADListener listener) {
        StringUtil.showLog("elingamesapi loadQQRVAD:" + codeId);
        // The old and "2" Tencent classes keep separate state. An ad loaded with loadQQRVAD must
        // be shown with showQQRVAD, not showQQRVAD2, and likewise for the other pairs.
        QQRVAD.load(context, codeId, listener);
    }

    public static void showQQRVAD(Activity activity) {
        StringUtil.showLog("elingamesapi showQQRVAD");
        QQRVAD.show(activity);
    }

    /**
     * 腾讯插屏广告
     */
    public static void loadQQINVAD(Activity activity, String posId, EGADListener listener) {
        StringUtil.showLog("elingamesapi loadQQINVAD:" + posId);
        // Tencent interstitial, old path. It needs an Activity rather than a Context, unlike the
        // rewarded loaders.
        QQINVRD.load(activity, posId, listener);
    }

    public static void showQQINVAD(Activity activity) {
        StringUtil.showLog("elingamesapi showQQINVAD");
        QQINVRD.show(activity);
    }

    /**
     * 腾讯全屏插屏
     */
    public static void loadQQINVFullAD(Activity activity, String posId, EGADListener listener) {
        StringUtil.showLog("elingamesapi loadQQINVFullAD:" + posId);
        QQINVFullRD.load(activity, posId, listener);
    }

    public static void showQQINVFullAD(Activity activity) {
        StringUtil.showLog("elingamesapi showQQINVFullAD");
        QQINVFullRD.show(activity);
    }

    /**
     * 腾讯虚拟Banner广告
     */
    public static void loadQQBAD(Activity activity, FrameLayout adContainer, String posId, EGADListener listener) {
        StringUtil.showLog("elingamesapi loadQQBAD:" + posId);
        QQBannerRD.loadAD(activity, adContainer, posId, listener);
    }

    /**
     * 腾讯开屏
     */
    public static void showQQSplashAD(Activity activity, FrameLayout adContainer, String posId, EGADListener listener) {
        StringUtil.showLog("elingamesapi showQQSplashADActivity-posId：" + posId);
        // Loads the splash into adContainer. The caller must supply a container that is already
        // laid out in the activity.
        QQSplashAD.loadAD(activity, adContainer, posId, listener);
    }

    /**
     * 腾讯Draw
     */
    public static void loadQQDrawAD(Activity activity, FrameLayout adContainer, ADSize adSize, String posId, EGADListener listener) {
        StringUtil.showLog("elingamesapi loadQQDrawAD:" + posId);
        QQDrawAD.loadAD(activity, adContainer, adSize, posId, listener);
    }

//================新腾讯广告加载方式=================================================================

    /**
     * 腾讯激励广告
     */
    public static void loadQQRVAD2(Context context, String codeId, EGADListener listener) {
        // Loads through QQRVAD2. The log text is the same as loadQQRVAD's, so logs alone do not
        // tell the two paths apart.
        StringUtil.showLog("elingamesapi loadQQRVAD:" + codeId);
        QQRVAD2.loadAd(context, codeId, listener);
    }

    public static void showQQRVAD2(Activity activity) {
        StringUtil.showLog("elingamesapi showQQRVAD");
        QQRVAD2.showAd(activity);
    }

    /**
     * 腾讯插屏广告
     */
    public static void loadQQINVAD2(Activity activity, String posId, EGADListener listener) {
        StringUtil.showLog("elingamesapi loadQQINVAD:" + posId);
        QQINVAD2.loadAd(activity, posId, listener);
    }

    public static void showQQINVAD2(Activity activity) {
        StringUtil.showLog("elingamesapi showQQINVAD");
        QQINVAD2.showAd(activity);
    }

    /**
     * 腾讯全屏插屏
     */
    public static void loadQQINVFullAD2(Activity activity, String posId, EGADListener listener) {
        StringUtil.showLog("elingamesapi loadQQINVFullAD:" + posId);
        QQINVFullAD2.loadAd(activity, posId, listener);
    }

    public static void showQQINVFullAD2(Activity activity) {
        StringUtil.showLog("elingamesapi showQQINVFullAD");
        QQINVFullAD2.showAd(activity);
    }

    /**
     * 腾讯虚拟Banner广告
     */
    public static void loadQQBAD2(Activity activity, FrameLayout adContainer, String posId, int imgW, int imgH, EGADListener listener) {
        StringUtil.showLog("elingamesapi loadQQBAD:" + posId);
        QQBannerAD2.loadAd(activity, adContainer, posId, imgW, imgH, listener);
    }


//===================风铃广告==========================================================================

    public static void loadFenglingRVAD(Context context, String codeID, EGADListener listener) {
        StringUtil.showLog("elingamesapi loadFenglingRVAD:" + codeID);
        // Fengling must already be initialised through sdkApplicationInit with its app id.
        FenglingRVAD.loadRewardVideoAd(context, codeID, listener);
    }

    public static void showFenglingRVAD(Activity activity) {
        StringUtil.showLog("elingamesapi showFenglingRVAD");
        FenglingRVAD.showRewardVideoAd(activity);
    }


//===================创创广告==========================================================================

    public static void loadCCINVAD(Activity activity, String posId, EGADListener listener) {
        StringUtil.showLog("elingamesapi loadCCINVAD:" + posId);
        CCINVAD.load(activity, posId, listener);
    }

    public static void showCCINVAD(Activity activity) {
        StringUtil.showLog("elingamesapi showCCINVAD");
        CCINVAD.show(activity);
    }

    /**
     * 创创开屏
     */
    public static void showCCSplashAD(Activity activity, FrameLayout adContainer, String posId, EGADListener listener) {
        StringUtil.showLog("elingamesapi showCCSplashAD-posId：" + posId);
        // Loads the splash into adContainer, like the other splash entry points here.
        CCSplashAD.loadAD(activity, adContainer, posId, listener);
    }

    /**
     * 创创虚拟Banner广告
     */
    public static void loadCCBAD(Activity activity, FrameLayout adContainer, String posId, EGADListener listener) {
        StringUtil.showLog("elingamesapi loadCCBAD:" + posId);
        CCBannerAD.loadAD(activity, adContainer, posId, listener);
    }

    //===================快手广告==========================================================================
    public static void loadKSRVAD(Context context, String posId, int orientation, String userID, String extraData, EGADListener loadListener) {
        StringUtil.showLog("elingamesapi loadKSRVAD:" + posId);
        // Kuaishou needs KsAdSDK.init from sdkApplicationInit to have run first.
        KSRVAD.loadAd(context, posId, orientation, userID, extraData, loadListener);
    }

    public static void showKSRVAD(Activity activity) {
        StringUtil.showLog("elingamesapi showKSRVAD");
        KSRVAD.showAd(activity);
    }

    public static void loadKSINVAD(Activity activity, String posId, EGADListener listener) {
        StringUtil.showLog("elingamesapi loadKSINVAD:" + posId);
        KSINVAD.loadAd(activity, posId, listener);
    }

    public static void showKSINVAD(Activity activity) {
        StringUtil.showLog("elingamesapi showKSINVAD");
        KSINVAD.showAd(activity);
    }


    public static void loadKSFullAD(Activity activity, String posId, EGADListener listener) {
        StringUtil.showLog("elingamesapi loadSKFullAD:" + posId);
        // Full-screen ad. Its matching show call is showKSFullAD.
        KSFullAD.loadAd(activity, posId, listener);
    }

    public static void showKSFullAD(Activity activity) {
        StringUtil.showLog("elingamesapi showQQINVFullAD");
        KSFullAD.showAd(activity);
    }

    /**
     * 快手开屏
     */
    public static void showKSSplashAD(Activity activity, FrameLayout adContainer, String posId, EGADListener listener) {
        StringUtil.showLog("elingamesapi showQQSplashADActivity-posId：" + posId);
        KSSplashAD.loadAD(activity, adContainer, posId, listener);
    }

    /**
     * 分享
     * type == 1   QQ分享
     * type == 2   微信分享
     */
    public static void share(int type, Context context, String packageName, byte[] bmp, String localImageUrl, ShareListener shareListener) {
        StringUtil.showLog("elingamesapi share-imageLocalUrl:" + localImageUrl);
        // Only 1 and 2 are handled; any other type does nothing. QQ sharing uses only context, bmp
        // and shareListener. packageName and localImageUrl matter only for WeChat.
        if (type == 1) {
            EGQQShare.init(context, bmp, shareListener);
        } else if (type == 2) {
            // Same package dispatch as sdkLogin. An unknown package means no share starts and
            // shareListener is not called.
            if ("com.blbl666.happycamp".equals(packageName)) {
                // shareInit runs before the activity is launched, so the activity has the image
                // data and listener when it starts.
                com.blbl666.happycamp.wxapi.WXEntryActivity.shareInit(true, bmp, localImageUrl, shareListener);
                context.startActivity(new Intent(context, com.blbl666.happycamp.wxapi.WXEntryActivity.class));
            } else if ("com.blbl666.luckiest".equals(packageName)) {
                com.blbl666.luckiest.wxapi.WXEntryActivity.shareInit(true, bmp, localImageUrl, shareListener);
                context.startActivity(new Intent(context, com.blbl666.luckiest.wxapi.WXEntryActivity.class));
            } else if ("com.blbl666.topdirector".equals(packageName)) {
                com.blbl666.topdirector.wxapi.WXEntryActivity.shareInit(true, bmp, localImageUrl, shareListener);
                context.startActivity(new Intent(context, com.blbl666.topdirector.wxapi.WXEntryActivity.class));
            } else if ("com.blbl666.valley".equals(packageName)) {
                com.blbl666.valley.wxapi.WXEntryActivity.shareInit(true, bmp, localImageUrl, shareListener);
                context.startActivity(new Intent(context, com.blbl666.valley.wxapi.WXEntryActivity.class));
            }
        }

    }


    //====客服===================================================================================
    //sdkOpenSDKKefu   七鱼

    public static void sdkOpenSDKKefu(Context context, String title) {
        StringUtil.showLog("popapi  sdkOpenSDKKefu");
        // The same title is used for every ConsultSource field and as the service screen title.
        ConsultSource source = new ConsultSource(title, title, title);
        Unicorn.openServiceActivity(context, title, source);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host activity must forward its onActivityResult here, or EGQQShare never receives
        // the result of a QQ share.
        EGQQShare.onActivityResult(requestCode, resultCode, data);
    }


}
