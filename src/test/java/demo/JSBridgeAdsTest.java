package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.zaltato.sdk.util.StringUtil;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The screens and ad queues that JS drives through JSBridge, over the SDKs' stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class JSBridgeAdsTest {

    /**
     * Every test needs the activity up first, because the splash, banner and splash-ad screens are
     * read from MainActivity's static fields once the activity has started.
     */
    @Before
    public void setUp() {
        AppRun.start();
    }

    /**
     * What JS was handed, less the event log lines.
     */
    private static List<String> calls() {
        List<String> calls = new ArrayList<>();
        for (String script : AppRun.scripts()) {
            // Event log lines trace which branch ran, so dropping them leaves only the H5
            // callbacks, which can then be compared exactly or in order. Tests that check the
            // branch read AppRun.scripts directly.
            if (!script.startsWith("window.H5.eventLog")) {
                calls.add(script);
            }
        }
        return calls;
    }

    @Test
    public void splashFollowsJs() throws Exception {
        SplashDialog splash = MainActivity.mSplashDialog;

        JSBridge.loading(42);
        JSBridge.setTips(new JSONArray("[\"tip one\",\"tip two\"]"));
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#00FF00");
        // Idling runs whatever the four calls posted to the main thread, so the view is read after
        // their effects.
        shadowOf(Looper.getMainLooper()).idle();

        // The text joins the current tip and the loading percent: the first tip with loading(42)
        // gives "tip one 42%".
        assertEquals("tip one 42%", splash.mTextView.getText().toString());
        assertEquals(Color.RED, splash.mTextView.getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) splash.mLayout.getBackground()).getColor());
        // Moving the clock on by one TIP_MILLIS period goes to the next tip, while the percent
        // from loading(42) stays the same.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashDialog.TIP_MILLIS));
        assertEquals("tip two 42%", splash.mTextView.getText().toString());

        JSBridge.showTextInfo(false);
        shadowOf(Looper.getMainLooper()).idle();
        // INVISIBLE hides the text but keeps its space in the layout, unlike GONE.
        assertEquals(View.INVISIBLE, splash.mTextView.getVisibility());

        JSBridge.hideSplash();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(splash.isShowing());
    }

    @Test
    public void rewardedAndFullScreenAdsLoadThenShowForEachPlacement() {
        // Each row is adsenseid, adtype and ad id. A row with adtype 4 is a full-screen placement,
        // as the load error at 210 shows for adsenseid 5.
        String[][] placements = {{"1", "1", "tt-video"}, {"2", "1", "qq-video"}, {"33", "1", "33001"},
                {"1", "4", "tt-full"}, {"2", "4", "qq-full"}, {"33", "4", "33002"}};
        for (String[] placement : placements) {
            ShadowLog.clear();
            int adsenseid = Integer.parseInt(placement[0]);
            // The JSON is left open so that the load can append the force flag, which the show
            // does not get. The row {"1","1","tt-video"} loads with
            // {"adid":"tt-video","adtype":1,"force":true}.
            String ad = "{\"adid\":\"" + placement[2] + "\",\"adtype\":" + placement[1];

            JSBridge.loadRVAD(adsenseid, ad + ",\"force\":true}");
            AppRun.idle();
            JSBridge.showRVAD(adsenseid, ad + "}");
            AppRun.idle();

            List<String> calls = calls();
            String seen = String.join(" ", placement) + ": " + calls;
            // containsAll ignores order and any extra lines. The placement and the calls are put
            // in the message so that a failure names the row.
            assertTrue(seen, calls.containsAll(List.of("window.H5.onADLoad()", "window.H5.onGetShowRVADResult(0)",
                    "window.H5.onAdShow()", "window.H5.onADClose()")));
            // the next ad is preloaded after the show
            assertEquals(seen, 2, calls.stream().filter("window.H5.onADLoad()"::equals).count());
        }
    }

    @Test
    public void aShowBeforeTheLoadWaitsForIt() {
        JSBridge.loadRVAD(1, "{\"adid\":\"early\",\"force\":true}");
        JSBridge.showRVAD(1, "{\"adid\":\"early\"}");
        assertEquals(List.of("window.H5.onGetShowRVADResult(1)"), calls());

        AppRun.idle();

        List<String> calls = calls();
        // The early 1 must come before the load, and the waiting show then runs and reports 0 with
        // its show and close.
        assertEquals(calls.toString(), List.of("window.H5.onGetShowRVADResult(1)", "window.H5.onADLoad()"), calls.subList(0, 2));
        assertTrue(calls.toString(), calls.containsAll(List.of("window.H5.onGetShowRVADResult(0)",
                "window.H5.onAdShow()", "window.H5.onADClose()")));
    }

    @Test
    public void whileAShowWaitsALoadIsQueuedAndAForcedOneReplacesIt() {
        JSBridge.loadRVAD(1, "{\"adid\":\"first\",\"force\":true}");
        JSBridge.showRVAD(1, "{\"adid\":\"first\"}");
        // This load is not forced, so it is held while the placement-1 show waits.
        JSBridge.loadRVAD(2, "{\"adid\":\"queued\"}");
        AppRun.idle();

        List<String> scripts = AppRun.scripts();
        // These lines trace the placement-2 load with ad id queued being held, then going on once
        // the show has run.
        assertTrue(scripts.toString(), scripts.contains("window.H5.eventLog(\"[LR]转为下条加载-2,queued,1\")"));
        assertTrue(scripts.toString(), scripts.contains("window.H5.eventLog(\"[SR]穿山甲视频:N2,queued,1\")"));
        assertTrue(scripts.toString(), scripts.contains("window.H5.eventLog(\"[LR]优量汇加载:2,queued\")"));

        ShadowLog.clear();
        JSBridge.loadRVAD(1, "{\"adid\":\"waiting\",\"force\":true}");
        JSBridge.showRVAD(1, "{\"adid\":\"waiting\"}");
        // A forced load while a show waits does not wait: the test expects placement 2 to load
        // with ad id forced, and no onAdShow in this round.
        JSBridge.loadRVAD(2, "{\"adid\":\"forced\",\"force\":true}");
        AppRun.idle();

        scripts = AppRun.scripts();
        assertTrue(scripts.toString(), scripts.contains("window.H5.eventLog(\"[LR]优量汇加载:2,forced\")"));
        assertFalse(scripts.toString(), scripts.contains("window.H5.onAdShow()"));
    }

    @Test
    public void aFailedLoadMovesOnToTheQueuedOne() {
        // Pangolin refuses an empty code id
        JSBridge.loadRVAD(1, "{\"adid\":\"\",\"force\":true}");
        JSBridge.showRVAD(1, "{\"adid\":\"\"}");
        // This load is queued behind the failing one and must still run.
        JSBridge.loadRVAD(2, "{\"adid\":\"after-error\"}");
        AppRun.idle();

        List<String> scripts = AppRun.scripts();
        assertTrue(scripts.toString(), scripts.contains("window.H5.eventLog(\"[LR]优量汇加载:2,after-error\")"));
        assertTrue(scripts.toString(), scripts.containsAll(List.of("window.H5.onLoadRVADError(\"-code:2-msg:code id is empty\")",
                "window.H5.onGetShowRVADResult(0)", "window.H5.onAdShow()")));
    }

    @Test
    public void aVideoOfTheFenglingRangeShowsThroughFengling() {
        JSBridge.loadRVAD(6, "{\"adid\":\"fl6\",\"force\":true}");
        // Fengling's SDK is empty by design: the test answers its load as the listener would
        JSBridge.onAdload();
        JSBridge.showRVAD(6, "{\"adid\":\"fl6\"}");
        AppRun.idle();

        List<String> scripts = AppRun.scripts();
        // The logged line marks the show branch taken for adsenseid 6 with ad id fl6.
        assertTrue(scripts.toString(), scripts.contains("window.H5.eventLog(\"[SR]风灵聚合视频-N6,fl6,1\")"));
    }

    @Test
    public void anUnknownPlacementOrBadJsonReachesTheLoadError() {
        // No idle is needed in this test: all three errors reach JS before the looper runs.
        JSBridge.loadRVAD(99, "{\"adid\":\"x\",\"force\":true}");
        // adtype 4 picks the full-screen table, where 5 is unknown, so the error names the
        // full-screen kind.
        JSBridge.loadRVAD(5, "{\"adid\":\"x\",\"adtype\":4}");
        JSBridge.loadRVAD(1, "not json");

        List<String> calls = calls();
        assertEquals("window.H5.onLoadRVADError(\"[LR]激励视频无效adsenseid:99\")", calls.get(0));
        assertEquals("window.H5.onLoadRVADError(\"[LR]全屏视频无效adsenseid:5\")", calls.get(1));
        assertTrue(calls.get(2), calls.get(2).startsWith("window.H5.onLoadRVADError(\"[LRE]"));
        // Exactly three calls, one error per bad request and nothing more.
        assertEquals(3, calls.size());
    }

    @Test
    public void interstitialsLoadThenShowForEachPlacement() {
        // Interstitials take the ad id as a plain string, not JSON. Placement 33 needs a numeric
        // id.
        String[][] placements = {{"1", "tt-inv"}, {"2", "qq-inv"}, {"33", "33003"}};
        for (String[] placement : placements) {
            ShadowLog.clear();
            int adsenseid = Integer.parseInt(placement[0]);

            JSBridge.loadINVAD(adsenseid, placement[1]);
            AppRun.idle();
            JSBridge.showINVAD(adsenseid, placement[1]);
            AppRun.idle();

            List<String> calls = calls();
            assertTrue(placement[0] + ": " + calls, calls.containsAll(List.of("window.H5.onInvAdload()",
                    "window.H5.onGetShowINVADResult(0)", "window.H5.onINVAdShow()", "window.H5.onInvAdClose()")));
        }
    }

    @Test
    public void anInterstitialShowBeforeTheLoadWaitsForIt() {
        // a position id that is not a number fails at once, and clears any ad loaded before
        JSBridge.loadINVAD(33, "not a number");
        // Clears the error log of the reset load so that the first call checked is the show.
        ShadowLog.clear();

        JSBridge.loadINVAD(2, "qq-inv");
        JSBridge.showINVAD(2, "qq-inv");
        // As with videos, a show before the load has answered reports 1 at once and waits.
        assertEquals(List.of("window.H5.onGetShowINVADResult(1)"), calls());
        AppRun.idle();

        List<String> calls = calls();
        assertEquals(calls.toString(), List.of("window.H5.onGetShowINVADResult(1)", "window.H5.onInvAdload()"), calls.subList(0, 2));
        assertTrue(calls.toString(), calls.containsAll(List.of("window.H5.onGetShowINVADResult(0)",
                "window.H5.onINVAdShow()", "window.H5.onInvAdClose()")));
    }

    @Test
    public void whileAnInterstitialShowWaitsALoadIsQueued() {
        JSBridge.loadINVAD(33, "not a number");
        ShadowLog.clear();

        JSBridge.loadINVAD(2, "qq-inv");
        JSBridge.showINVAD(2, "qq-inv");
        // Queued behind the waiting placement-2 show.
        JSBridge.loadINVAD(33, "33004");
        AppRun.idle();

        List<String> calls = calls();
        assertTrue(calls.toString(), calls.containsAll(List.of("window.H5.onGetShowINVADResult(0)", "window.H5.onINVAdShow()")));
        // the queued placement loads after the show
        List<String> sdkLogs = ShadowLog.getLogsForTag(StringUtil.LOG_TAG).stream().map(item -> item.msg).toList();
        // indexOf gives -1 for a missing line. A missing show line would still pass this check,
        // which is why 265 checks that the line is present.
        assertTrue(sdkLogs.toString(), sdkLogs.indexOf("QQINVAD2-showAd") < sdkLogs.indexOf("elingamesapi loadKSINVAD:33004"));
        assertTrue(sdkLogs.toString(), sdkLogs.contains("QQINVAD2-showAd"));
    }

    @Test
    public void bannerShowsAndHidesForEachPlacement() {
        BannerDialog banner = MainActivity.mBannerDialog;

        JSBridge.showBAD(1, "{\"adid\":\"tt-banner\"}");
        AppRun.idle();
        assertTrue(banner.isShowing());
        // A second show in the same placement keeps a single child view in the container.
        assertEquals(1, banner.mContainer.getChildCount());
        JSBridge.hideBAD();
        // hideBAD takes effect without idling.
        assertFalse(banner.isShowing());

        JSBridge.showBAD(2, "{\"adid\":\"qq-banner\"}");
        AppRun.idle();
        assertTrue(banner.isShowing());
        assertEquals(1, banner.mContainer.getChildCount());

        // Bad JSON leaves the current placement and ad id as they were: 2 and qq-banner.
        JSBridge.showBAD(1, "not json");
        assertEquals(2, banner.curAdsenseid);
        assertEquals("qq-banner", banner.curAdid);
    }

    @Test
    public void splashAdShowsForEachPlacementAndGoesWhenItCloses() {
        SplashAD splashAD = MainActivity.mSplashAD;
        String[][] placements = {{"1", "tt-splash"}, {"2", "qq-splash"}, {"33", "33005"}};
        for (String[] placement : placements) {
            // The container is emptied so that each placement must add exactly one view.
            splashAD.mContainer.removeAllViews();

            JSBridge.showSplashAD(Integer.parseInt(placement[0]), placement[1]);
            // The dialog shows as soon as the call returns, before any ad has loaded.
            assertTrue(placement[0], splashAD.isShowing());
            AppRun.idle();

            assertEquals(placement[0], 1, splashAD.mContainer.getChildCount());
            assertFalse(placement[0], splashAD.isShowing());
        }

        // An empty ad id must leave the dialog closed after idling.
        JSBridge.showSplashAD(2, "");
        AppRun.idle();
        assertFalse(splashAD.isShowing());
    }
}
