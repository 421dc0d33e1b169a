/*
 * Checks the Pangolin ad calls of ZaltaToSDKApi through RecordingListener event lists and the
 * lines logged under StringUtil.LOG_TAG. Loaded ads report once on show and turn a second show
 * away with a notload log. A refused reward verification adds nothing. Container ads leave exactly
 * one view in their container. An empty slot id reaches onError with code 2 for all six kinds and
 * leaves the container empty. AppRun.idle between steps lets queued callbacks run.
 */
package com.zaltato.sdk.ad.pangolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zaltato.sdk.ZaltaToSDKApi;
import com.zaltato.sdk.ad.RecordingListener;
import com.zaltato.sdk.util.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import demo.AppRun;
import demo.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PangolinADTest {

    /**
     * Collects the text of every line logged under the SDK tag, for contains checks.
     */
    private static List<String> logs() {
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(StringUtil.LOG_TAG)) {
            logs.add(item.msg);
        }
        return logs;
    }

    /**
     * Rewarded, full screen and interstitial: load, then show, reward (rewarded only) and close
     * after the show; a second show has nothing loaded, shows nothing and says so.
     */
    @Test
    public void loadedAdsShowOnceThenCloseAndASecondShowSaysNotLoaded() {
        MainActivity activity = AppRun.start();
        RecordingListener rv = new RecordingListener();
        RecordingListener full = new RecordingListener();
        RecordingListener inv = new RecordingListener();
        ZaltaToSDKApi.loadTTARVAD(activity, "rv1", 1, "coin", 5, "u1", "", rv);
        ZaltaToSDKApi.loadTTAFullAD(activity, "full1", 1080, 1920, full);
        ZaltaToSDKApi.loadTTAINVAD(activity, "inv1", 600, 400, inv);
        AppRun.idle();
        // Loading alone records only load; show, reward and close wait for the show calls.
        assertEquals(Arrays.asList("load"), rv.events);
        assertEquals(Arrays.asList("load"), full.events);
        assertEquals(Arrays.asList("load"), inv.events);

        ZaltaToSDKApi.showTTARVAD(activity);
        ZaltaToSDKApi.showTTAFullAD(activity);
        ZaltaToSDKApi.showTTAINVAD(activity);
        AppRun.idle();
        assertEquals(Arrays.asList("load", "show", "reward", "close"), rv.events);
        assertEquals(Arrays.asList("load", "show", "close"), full.events);
        assertEquals(Arrays.asList("load", "show", "close"), inv.events);

        ZaltaToSDKApi.showTTARVAD(activity);
        ZaltaToSDKApi.showTTAFullAD(activity);
        ZaltaToSDKApi.showTTAINVAD(activity);
        AppRun.idle();
        // The sizes stay at 4 (load, show, reward, close) and 3 (load, show, close), which proves
        // a second show adds no event.
        assertEquals(4, rv.events.size());
        assertEquals(3, full.events.size());
        assertEquals(3, inv.events.size());
        // The notload lines prove each second show did run and found no ad.
        List<String> logs = logs();
        assertTrue(logs.contains("PangolinRVAD-showRVAD-notload"));
        assertTrue(logs.contains("PangolinFullAD-showTTAFullAD-notload"));
        assertTrue(logs.contains("PangolinINVAD-showINVAD-notload"));
    }

    @Test
    public void aRefusedRewardVerifyGrantsNoReward() throws Exception {
        MainActivity activity = AppRun.start();
        RecordingListener rv = new RecordingListener();
        ZaltaToSDKApi.loadTTARVAD(activity, "rv1", 1, "coin", 5, "u1", "", rv);
        AppRun.idle();

        // the test answers as the SDK does when its server refuses the reward
        Field ad = PangolinRVAD.class.getDeclaredField("mttRewardVideoAd");
        // Reflection ties this test to the private field names mttRewardVideoAd and mListener as
        // they stand; renaming either breaks it.
        Field listener = TTRewardVideoAd.class.getDeclaredField("mListener");
        ad.setAccessible(true);
        listener.setAccessible(true);
        ((TTRewardVideoAd.RewardAdInteractionListener) listener.get(ad.get(null))).onRewardVerify(false, 5, "coin", 0, "");
        // No show ran, so only load is there, and a refused verify must not add reward.
        assertEquals(Arrays.asList("load"), rv.events);
    }

    /**
     * Banner, draw and splash put their view in the container and show once it is on screen; the
     * splash closes when it times out. A new banner replaces the old one.
     */
    @Test
    public void containerAdsPutTheirViewInTheContainerAndShow() {
        MainActivity activity = AppRun.start();
        FrameLayout banner = new FrameLayout(activity);
        FrameLayout draw = new FrameLayout(activity);
        FrameLayout splash = new FrameLayout(activity);
        for (FrameLayout container : Arrays.asList(banner, draw, splash)) {
            // Attached to the activity so each ad view gets on screen and can report show.
            activity.addContentView(container, new ViewGroup.LayoutParams(-1, -1));
        }
        RecordingListener bannerListener = new RecordingListener();
        RecordingListener drawListener = new RecordingListener();
        RecordingListener splashListener = new RecordingListener();
        ZaltaToSDKApi.loadTTABAD(activity, "b1", banner, 360, 54, bannerListener);
        // A second banner load with no listener must replace the first view: the banner keeps one
        // child and bannerListener gets no second load.
        ZaltaToSDKApi.loadTTABAD(activity, "b1", banner, 360, 54, null);
        ZaltaToSDKApi.loadTTDrawAD(activity, "d1", 360, 640, draw, drawListener);
        ZaltaToSDKApi.showTTSplashAD(activity, splash, "s1", 3000, 0, splashListener);
        AppRun.idle();
        assertEquals(1, banner.getChildCount());
        assertEquals(1, draw.getChildCount());
        assertEquals(1, splash.getChildCount());
        // Banner and draw stay up, so neither records close.
        assertEquals(Arrays.asList("load", "show"), bannerListener.events);
        assertEquals(Arrays.asList("load", "show"), drawListener.events);
        assertEquals(Arrays.asList("load", "show", "close"), splashListener.events);
    }

    @Test
    public void anEmptySlotIdReachesOnError() {
        MainActivity activity = AppRun.start();
        FrameLayout container = new FrameLayout(activity);
        RecordingListener listener = new RecordingListener();
        // One shared listener records all six failures, so their order follows the call order.
        ZaltaToSDKApi.loadTTARVAD(activity, "", 1, "coin", 5, "u1", "", listener);
        ZaltaToSDKApi.loadTTAFullAD(activity, "", 1080, 1920, listener);
        ZaltaToSDKApi.loadTTAINVAD(activity, "", 600, 400, listener);
        ZaltaToSDKApi.loadTTABAD(activity, "", container, 360, 54, listener);
        ZaltaToSDKApi.loadTTDrawAD(activity, "", 360, 640, container, listener);
        ZaltaToSDKApi.showTTSplashAD(activity, container, "", 3000, 0, listener);
        AppRun.idle();
        // Every kind reports code 2 and none reports load; no view was added, so the shared
        // container keeps zero children.
        assertEquals(Arrays.asList("error:2", "error:2", "error:2", "error:2", "error:2", "error:2"), listener.events);
        assertEquals(0, container.getChildCount());
    }
}
