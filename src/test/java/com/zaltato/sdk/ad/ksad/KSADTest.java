/*
 * Exercises the KS ad calls of ZaltaToSDKApi. Loads and shows are followed by AppRun.idle so
 * queued callbacks run, and each RecordingListener's list is then compared in order. One test
 * checks the normal sequence for rewarded, interstitial, full-screen and splash ads and how the
 * splash view is laid out. The other checks that a non-numeric position id yields error:0
 * everywhere and that shows with nothing loaded toast instead.
 */
package com.zaltato.sdk.ad.ksad;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.zaltato.sdk.ZaltaToSDKApi;
import com.zaltato.sdk.ad.RecordingListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import demo.AppRun;
import demo.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class KSADTest {

    @Test
    public void adsLoadShowAndClose() {
        MainActivity a = AppRun.start();
        RecordingListener rv = new RecordingListener(), in = new RecordingListener();
        RecordingListener full = new RecordingListener(), splash = new RecordingListener();
        ZaltaToSDKApi.loadKSRVAD(a, "1001", 1, "u1", "x", rv);
        ZaltaToSDKApi.loadKSINVAD(a, "1002", in);
        ZaltaToSDKApi.loadKSFullAD(a, "1003", full);
        // Runs the pending main-looper work so every load has reported before any show is called.
        AppRun.idle();
        ZaltaToSDKApi.showKSRVAD(a);
        ZaltaToSDKApi.showKSINVAD(a);
        ZaltaToSDKApi.showKSFullAD(a);
        FrameLayout box = new FrameLayout(a);
        ZaltaToSDKApi.showKSSplashAD(a, box, "1004", splash);
        AppRun.idle();

        // Only the rewarded ad records reward, and it comes between show and close.
        assertEquals(List.of("load", "show", "reward", "close"), rv.events);
        assertEquals(List.of("load", "show", "close"), in.events);
        assertEquals(List.of("load", "show", "close"), full.events);
        assertEquals(List.of("load", "show", "close"), splash.events);
        assertEquals(1, box.getChildCount());
        // -1 is MATCH_PARENT, so the splash view fills the container in both directions.
        assertEquals(-1, box.getChildAt(0).getLayoutParams().width);
        assertEquals(-1, box.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void badPosIdSendsNoRequestAndShowWithoutAdToasts() {
        MainActivity a = AppRun.start();
        RecordingListener rv = new RecordingListener(), in = new RecordingListener();
        RecordingListener full = new RecordingListener(), splash = new RecordingListener();
        ZaltaToSDKApi.loadKSRVAD(a, "abc", 1, "", "", rv);
        ZaltaToSDKApi.loadKSINVAD(a, "abc", in);
        ZaltaToSDKApi.loadKSFullAD(a, "abc", full);
        ZaltaToSDKApi.showKSSplashAD(a, new FrameLayout(a), "abc", splash);
        AppRun.idle();
        for (RecordingListener l : List.of(rv, in, full, splash)) {
            // Each kind records a single error:0 and nothing else, so neither load nor show was
            // reported.
            assertEquals(List.of("error:0"), l.events);
        }

        // Only the interstitial and full-screen shows are tried here, giving exactly two toasts;
        // the listeners get no new event.
        ZaltaToSDKApi.showKSINVAD(a);
        ZaltaToSDKApi.showKSFullAD(a);
        AppRun.idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请加载广告后再进行展示!", ShadowToast.getTextOfLatestToast());
    }
}
