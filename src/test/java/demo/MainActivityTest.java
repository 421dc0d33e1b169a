/*
 * Starts MainActivity once and checks its start-up wiring: JSBridge holds the activity,
 * GameEngine's view belongs to it, the QQ app id is saved in preferences, the three SDK init lines
 * are logged under StringUtil.LOG_TAG, and the splash, banner and splash-ad screens exist with the
 * splash showing. It ends by printing the package, the SDK log, the splash state and text, and the
 * scripts handed to JS.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zaltato.sdk.util.PreferenceUtil;
import com.zaltato.sdk.util.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import layaair.game.Market.GameEngine;

/**
 * The start. It is also the README's start command, and prints what comes up.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startInitialisesTheSdksAndShowsTheSplashOverTheEngine() {
        MainActivity activity = AppRun.start();

        assertSame(activity, JSBridge.mMainActivity);
        assertNotNull(GameEngine.getInstance());
        assertSame(GameEngine.getInstance().game_plugin_get_view().getContext(), activity);
        assertEquals(MainActivity.QQ_APP_ID, PreferenceUtil.getString(activity, "qqAppId"));
        List<String> sdkLog = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(StringUtil.LOG_TAG)) {
            sdkLog.add(item.msg);
        }
        // containsAll ignores order and any other log lines.
        assertTrue(sdkLog.toString(), sdkLog.containsAll(List.of("elingamesapi sdkInit",
                "elingamesapi sdkApplicationInit", "elingamesapi sdkQQADInit")));
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertNotNull(MainActivity.mBannerDialog);
        assertNotNull(MainActivity.mSplashAD);

        System.out.println("MainActivity up: " + activity.getPackageName()
                + "\n  SDK log: " + sdkLog
                + "\n  splash showing: " + MainActivity.mSplashDialog.isShowing()
                + ", text \"" + MainActivity.mSplashDialog.mTextView.getText() + "\""
                + "\n  scripts handed to JS: " + AppRun.scripts());
    }
}
