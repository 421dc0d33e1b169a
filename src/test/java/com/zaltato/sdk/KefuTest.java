/*
 * Calls sdkOpenSDKKefu with title 客服 and checks that exactly one line is logged under the Unicorn
 * tag: openServiceActivity followed by the title in the form shown.
 */
package com.zaltato.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import demo.AppRun;

@RunWith(RobolectricTestRunner.class)
public class KefuTest {

    @Test
    public void openKefuOpensServiceScreenWithTitle() {
        ZaltaToSDKApi.sdkOpenSDKKefu(AppRun.start(), "客服");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unicorn");
        assertEquals(1, logs.size());
        assertEquals("openServiceActivity 客服 客服|客服|客服", logs.get(0).msg);
    }
}
