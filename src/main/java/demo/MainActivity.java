package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zaltato.sdk.ZaltaToSDKApi;

import layaair.game.Market.GameEngine;

/**
 * The start: initialises the SDKs, creates the game engine, and shows the loading splash over it
 * until JS hides it.
 */
public class MainActivity extends Activity {
    /**
     * This app's ids with the SDKs, as each SDK's console issued them.
     */
    public static final String WEIXIN_APP_ID = "wx5c1b2c3d4e5f6a7b";
    public static final String WEIXIN_APP_SECRET = "0f1e2d3c4b5a69788796a5b4c3d2e1f0";
    public static final String QQ_APP_ID = "1110000001";
    public static final String TT_APP_ID = "5100001";
    public static final String APP_NAME = "Valley";
    public static final String FENGLING_APP_ID = "";
    public static final String KS_APP_ID = "500100001";
    public static final String UNICORN_APP_KEY = "a1b2c3d4e5f60718293a4b5c6d7e8f90";

    public static SplashDialog mSplashDialog = null;
    public static BannerDialog mBannerDialog = null;
    public static SplashAD mSplashAD = null;
    /**
     * The device's OAID, "" while unavailable.
     */
    public static String OAID = "";
    /**
     * The number handed to JS beside the version code.
     */
    public static int IdP = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSBridge.mMainActivity = this;
        ZaltaToSDKApi.sdkInit(this, WEIXIN_APP_ID, WEIXIN_APP_SECRET, QQ_APP_ID);
        ZaltaToSDKApi.sdkApplicationInit(this, TT_APP_ID, APP_NAME, FENGLING_APP_ID, KS_APP_ID, UNICORN_APP_KEY);
        ZaltaToSDKApi.sdkQQADInit(this, QQ_APP_ID);

        GameEngine engine = new GameEngine(this);
        setContentView(engine.game_plugin_get_view());

        mSplashDialog = new SplashDialog(this);
        mSplashDialog.show();
        mBannerDialog = new BannerDialog(this);
        mSplashAD = new SplashAD(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ZaltaToSDKApi.onActivityResult(requestCode, resultCode, data);
    }
}
