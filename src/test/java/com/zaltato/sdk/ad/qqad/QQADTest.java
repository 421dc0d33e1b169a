/*
 * Runs each Tencent ad kind through shared helpers. run loads with a fresh RecordingListener,
 * idles, optionally shows and idles again, then returns the recorded list. rewarded, interstitial
 * and inContainer check the success sequence and that an empty position id gives error 4001. For
 * rewarded ads they also check that a second show, or a show an hour later, records nothing and
 * logs the tag's already show or outtime line. The box field is read by the container lambdas when
 * they run, so inContainer replaces it before each run.
 */
package com.zaltato.sdk.ad.qqad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.qq.e.ads.nativ.ADSize;
import com.zaltato.sdk.ZaltaToSDKApi;
import com.zaltato.sdk.ad.EGADListener;
import com.zaltato.sdk.ad.RecordingListener;
import com.zaltato.sdk.util.StringUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.function.BiConsumer;

import demo.AppRun;
import demo.MainActivity;

/**
 * Tencent ads through ZaltaToSDKApi after the app's sdkQQADInit, old and "2" paths.
 */
@RunWith(RobolectricTestRunner.class)
public class QQADTest {
    private MainActivity act;
    private FrameLayout box;

    @Before
    public void setUp() {
        act = AppRun.start();
    }

    @Test
    public void rewardedShowsOnceAndNotWhenExpired() {
        // The tag strings are the log prefixes of the two rewarded paths; rewarded appends
        // -already show and -outtime to them.
        rewarded("QQRVAD-show", (id, l) -> ZaltaToSDKApi.loadQQRVAD(act, id, l), () -> ZaltaToSDKApi.showQQRVAD(act));
        rewarded("QQRVAD2-showAd", (id, l) -> ZaltaToSDKApi.loadQQRVAD2(act, id, l), () -> ZaltaToSDKApi.showQQRVAD2(act));
    }

    @Test
    public void interstitialsShowAndClose() {
        interstitial((id, l) -> ZaltaToSDKApi.loadQQINVAD(act, id, l), () -> ZaltaToSDKApi.showQQINVAD(act));
        interstitial((id, l) -> ZaltaToSDKApi.loadQQINVFullAD(act, id, l), () -> ZaltaToSDKApi.showQQINVFullAD(act));
        interstitial((id, l) -> ZaltaToSDKApi.loadQQINVAD2(act, id, l), () -> ZaltaToSDKApi.showQQINVAD2(act));
        interstitial((id, l) -> ZaltaToSDKApi.loadQQINVFullAD2(act, id, l), () -> ZaltaToSDKApi.showQQINVFullAD2(act));
    }

    @Test
    public void containerAdsPutTheirViewInTheContainer() {
        inContainer("[load, show]", (id, l) -> ZaltaToSDKApi.loadQQBAD(act, box, id, l));
        inContainer("[load, show, close]", (id, l) -> ZaltaToSDKApi.showQQSplashAD(act, box, id, l));
        inContainer("[load, show]", (id, l) -> ZaltaToSDKApi.loadQQDrawAD(act, box, new ADSize(300, 500), id, l));
        // QQBannerAD2 reports no load.
        inContainer("[show]", (id, l) -> ZaltaToSDKApi.loadQQBAD2(act, box, id, 360, 54, l));
    }

    private void rewarded(String tag, BiConsumer<String, EGADListener> load, Runnable show) {
        List<String> events = run(load, "8000000000000001", show);
        assertEquals("[load, show, reward, close]", events.toString());
        // Showing again after close must add no event and log the already show line instead.
        show.run();
        AppRun.idle();
        assertEquals(4, events.size());
        assertTrue(logged(tag + "-already show"));

        // Loads without showing, so the clock can be moved before the one show.
        events = run(load, "8000000000000001", null);
        // An hour on the shadow clock makes the loaded ad count as out of time, so the show adds
        // nothing after load.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        show.run();
        AppRun.idle();
        assertEquals("[load]", events.toString());
        assertTrue(logged(tag + "-outtime"));

        // An empty id fails at load, and the later show adds nothing, leaving only the error.
        assertEquals("[error:4001]", run(load, "", show).toString());
    }

    private void interstitial(BiConsumer<String, EGADListener> load, Runnable show) {
        assertEquals("[load, show, close]", run(load, "8000000000000002", show).toString());
        assertEquals("[error:4001]", run(load, "", show).toString());
    }

    private void inContainer(String expected, BiConsumer<String, EGADListener> load) {
        // A fresh box for each run so the child count starts at zero and the failed load's
        // container can be checked empty.
        box = new FrameLayout(act);
        assertEquals(expected, run(load, "8000000000000003", null).toString());
        assertEquals(1, box.getChildCount());
        box = new FrameLayout(act);
        assertEquals("[error:4001]", run(load, "", null).toString());
        assertEquals(0, box.getChildCount());
    }

    /**
     * The listener's own list is returned, not a copy, so shows run afterwards keep adding to it;
     * rewarded relies on this after its extra show.
     */
    private static List<String> run(BiConsumer<String, EGADListener> load, String posId, Runnable show) {
        RecordingListener listener = new RecordingListener();
        load.accept(posId, listener);
        AppRun.idle();
        if (show != null) {
            show.run();
            AppRun.idle();
        }
        return listener.events;
    }

    private static boolean logged(String msg) {
        // equals, not contains, so the tag plus suffix must match the whole logged message.
        return ShadowLog.getLogsForTag(StringUtil.LOG_TAG).stream().anyMatch(item -> item.msg.equals(msg));
    }
}
