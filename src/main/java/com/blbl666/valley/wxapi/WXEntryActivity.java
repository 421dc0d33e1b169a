/*
 * Runs one WeChat request per init: loginInit or shareInit arms static fields, a launch with no
 * WeChat answer has sendReq send it and finish, and a later launch carrying the answer reaches
 * onResp through handleIntent. A login code is exchanged over HTTP on a worker thread for a token,
 * then for the profile, which reaches the listener as an AccountSession on the main thread.
 */
package com.blbl666.valley.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltato.sdk.bean.AccountSession;
import com.zaltato.sdk.login.LoginListener;
import com.zaltato.sdk.qq.ShareListener;
import com.zaltato.sdk.util.PreferenceUtil;
import com.zaltato.sdk.util.StringUtil;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * WeChat's entry activity: sends the login or share request handed over by loginInit/shareInit,
 * then takes WeChat's answer as its event handler and finishes. The other packages' WXEntryActivity
 * extend this one.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Base address of WeChat's web API, which turns a login code into the user's info.
     */
    public static String apiUrl = "https://api.weixin.qq.com";
    /**
     * Each init sets one flag and clears the other, and sendReq clears the one it uses, so at most
     * one is true and each armed request is sent once.
     */
    private static boolean isLogin;
    private static boolean isShare;
    /**
     * loginInit replaces only loginListener, and shareInit only shareListener and shareBmp, so the
     * listener of the other kind keeps its last value.
     */
    private static LoginListener loginListener;
    private static ShareListener shareListener;
    private static byte[] shareBmp;
    private IWXAPI api;

    /**
     * Passing false clears both flags, so the next sendReq sends nothing and only logs false.
     */
    public static void loginInit(boolean is, LoginListener listener) {
        StringUtil.showLog("WXEntryActivity-loginInit");
        isLogin = is;
        isShare = false;
        loginListener = listener;
    }

    public static void shareInit(boolean is, byte[] bmp, String localImageUrl, ShareListener listener) {
        StringUtil.showLog("WXEntryActivity-shareInit-localImageUrl:" + localImageUrl);
        isShare = is;
        isLogin = false;
        shareBmp = bmp;
        shareListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = PreferenceUtil.getString(this, "zaltatoWeiXinAppId");
        api = WXAPIFactory.createWXAPI(this, appId, false);
        api.registerApp(appId);
        // Started by WeChat with its answer, or by the SDK with a request to send.
        if (!api.handleIntent(getIntent(), this)) {
            // Only a launch whose intent handleIntent does not take sends the stored request.
            sendReq();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent instead of the one that
        // first created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    private void sendReq() {
        boolean sent = false;
        if (isLogin) {
            isLogin = false;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "zaltato";
            sent = api.sendReq(req);
        } else if (isShare) {
            isShare = false;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The prefix img plus the time in milliseconds, so shares made in different
            // milliseconds get distinct transactions.
            req.transaction = "img" + System.currentTimeMillis();
            req.message = new WXMediaMessage(new WXImageObject(shareBmp));
            req.scene = SendMessageToWX.Req.WXSceneSession;
            sent = api.sendReq(req);
            // A refused share send is reported at once through onError; a refused login send is
            // only logged.
            if (!sent && shareListener != null) {
                shareListener.onError("sendReq failed");
            }
        }
        StringUtil.showLog("WXEntryActivity-sendReq:" + sent);
        // WeChat answers by starting this activity again, so this one is not kept open.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        StringUtil.showLog("WXEntryActivity-onResp-type:" + resp.getType() + "-errCode:" + resp.errCode);
        // Auth answers go to getUserInfo; any other answer type is taken as a share result and
        // goes to whichever shareListener shareInit last stored.
        if (resp instanceof SendAuth.Resp) {
            // A refused or cancelled login is not reported.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                getUserInfo(((SendAuth.Resp) resp).code);
            }
        } else if (shareListener != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                shareListener.onComplete();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                shareListener.onCancel();
            } else {
                // Other codes reach onError as errCode, a colon, then errStr; for example, code -5
                // with a null errStr gives "-5:null".
                shareListener.onError(resp.errCode + ":" + resp.errStr);
            }
        }
        finish();
    }

    /**
     * Exchanges the code for a token, then reads the user's info, off the main thread. Only a
     * finished login reaches the listener, on the main thread.
     */
    private void getUserInfo(final String code) {
        // Both preference values are read on the calling thread before the worker starts.
        final String appId = PreferenceUtil.getString(this, "zaltatoWeiXinAppId");
        final String secret = PreferenceUtil.getString(this, "zaltatoWeiXinAppSecret");
        final LoginListener listener = loginListener;
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The first call trades the code for access_token and openid; getString throws
                    // if either is absent, which ends the attempt in the catch.
                    JSONObject token = get("/sns/oauth2/access_token?appid=" + enc(appId) + "&secret=" + enc(secret)
                            + "&code=" + enc(code) + "&grant_type=authorization_code");
                    JSONObject info = get("/sns/userinfo?access_token=" + enc(token.getString("access_token"))
                            + "&openid=" + enc(token.getString("openid")));
                    // The account id is unionid when the reply has one, else openid; a reply
                    // without unionid gives openid as the id and an empty unionid field.
                    final AccountSession session = new AccountSession(info.optString("unionid", info.getString("openid")),
                            info.optString("nickname"), info.optString("headimgurl"), info.getString("openid"), info.optString("unionid"));
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            if (listener != null) {
                                listener.onLoginFinished(session);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any failure, including a reply with a nonzero errcode from get, is only
                    // logged, and the listener gets no call.
                    StringUtil.showLog("WXEntryActivity-getUserInfo-error:" + e);
                }
            }
        }).start();
    }

    private static JSONObject get(String path) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(apiUrl + path).openConnection();
        try (Scanner in = new Scanner(conn.getInputStream(), "UTF-8")) {
            // The \\A delimiter makes next() return the whole body as one token; an empty body
            // makes next() throw.
            JSONObject json = new JSONObject(in.useDelimiter("\\A").next());
            // WeChat answers an error with errcode and errmsg.
            if (json.optInt("errcode") != 0) {
                throw new Exception(json.toString());
            }
            return json;
        } finally {
            conn.disconnect();
        }
    }

    private static String enc(String s) throws Exception {
        // Form-encodes a query value in UTF-8, so for example "a b&c" becomes "a+b%26c".
        return URLEncoder.encode(s, "UTF-8");
    }
}
