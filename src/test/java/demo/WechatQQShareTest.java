/*
 * Covers the WeChat and QQ round trips. A JSBridge or SDK call starts WXEntryActivity; the helper
 * builds that activity from the started intent and checks that it went on to start a
 * com.tencent.mm activity. The test then feeds it a WeChat response whose result must reach JS.
 * Binding runs against a local WeixinApiServer started with the app's id and secret, with its base
 * URL set on WXEntryActivity.apiUrl. QQ share answers are fed back with receiveResult.
 */
package demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.blbl666.valley.wxapi.WXEntryActivity;
import com.qq.weixin.api.WeixinApiServer;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zaltato.sdk.ZaltaToSDKApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WechatQQShareTest {

    /** Builds the WXEntryActivity that was started, and checks that it sent its request to WeChat. */
    private static WXEntryActivity wechat(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the activity's creation, and the next started intent at 529 shows it sent its
        // request to WeChat.
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertEquals("com.tencent.mm", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
        return wx;
    }

    @Test
    public void bindWechatGivesJsTheUserOfTheCode() throws Exception {
        MainActivity main = AppRun.start();
        // Starts a local server and returns its base URL, which WXEntryActivity is pointed at
        // next.
        String base = WeixinApiServer.start(MainActivity.WEIXIN_APP_ID, MainActivity.WEIXIN_APP_SECRET);
        WXEntryActivity.apiUrl = base;
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        JSBridge.bindWechat();
        // A cancelled bind must hand nothing to JS, since the final list holds a single script.
        wechat(main).onResp(resp);

        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "c71";
        JSBridge.bindWechat();
        wechat(main).onResp(resp);
        // The accepted code is answered off the main thread, so the test polls up to 500 times 10
        // ms, about 5 s, idling each time so that the posted callback can run.
        for (int i = 0; i < 500 && AppRun.scripts().isEmpty(); i++) {
            Thread.sleep(10);
            AppRun.idle();
        }
        // The expected fields are the ones this server gives for code c71, and the head image URL
        // is quoted as a JSON string.
        assertEquals(Collections.singletonList("window.H5.onGetBindWechatResult({userId:\"union-openid-c71\",nickName:\"nick-openid-c71\""
                + ",headimgUrl:" + JSONObject.quote(base + "/head/openid-c71.png") + ",openId:\"openid-c71\",unionid:\"union-openid-c71\"})"), AppRun.scripts());
    }

    @Test
    public void shareAnswersReachJs() throws Exception {
        MainActivity main = AppRun.start();
        ShadowActivity shadow = shadowOf(main);
        File file = File.createTempFile("share", ".png");
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(file.toPath(), image);
        // WeChat OK and user cancel both give true, and a failed send gives false: the first three
        // entries of the list at 581.
        for (int code : new int[]{BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_SENT_FAILED}) {
            JSBridge.share(2, file.getPath(), "title", "text");
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = code;
            wechat(main).onResp(resp);
        }
        Intent[] answers = {null, null, new Intent().putExtra("error_code", -4).putExtra("error_msg", "failed")};
        // For QQ: OK with no data gives true, cancel gives true, and OK carrying error_code -4
        // gives false.
        int[] results = {Activity.RESULT_OK, Activity.RESULT_CANCELED, Activity.RESULT_OK};
        for (int i = 0; i < 3; i++) {
            JSBridge.share(1, file.getPath(), "title", "text");
            Intent qq = shadow.getNextStartedActivity();
            assertEquals(MainActivity.QQ_APP_ID, qq.getStringExtra("appid"));
            // QQ gets a local file path whose bytes match the shared image.
            assertArrayEquals(image, Files.readAllBytes(new File(qq.getStringExtra(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL)).toPath()));
            shadow.receiveResult(qq, results[i], answers[i]);
        }
        JSBridge.share(2, file.getPath() + ".missing", "title", "text");
        JSBridge.share(1, file.getPath() + ".missing", "title", "text");
        // A missing file starts no activity and hands nothing to JS, since the list keeps six
        // entries.
        assertNull(shadow.getNextStartedActivity());
        String t = "window.H5.onShareResult(true)", f = "window.H5.onShareResult(false)";
        assertEquals(Arrays.asList(t, t, f, t, t, f), AppRun.scripts());
    }

    @Test
    public void loginAndWechatShareStartTheirPackagesActivity() {
        MainActivity main = AppRun.start();
        for (String pkg : new String[]{"com.blbl666.happycamp", "com.blbl666.luckiest", "com.blbl666.topdirector", "com.blbl666.valley", "com.blbl666.other"}) {
            ZaltaToSDKApi.sdkLogin(main, pkg, null);
            Intent login = shadowOf(main).getNextStartedActivity();
            ZaltaToSDKApi.share(2, main, pkg, new byte[]{1}, "a.png", null);
            Intent share = shadowOf(main).getNextStartedActivity();
            // Only the four known packages have a WXEntryActivity to start; any other package
            // starts nothing for login or share.
            if (pkg.endsWith("other")) {
                assertNull(login);
                assertNull(share);
            } else {
                assertEquals(pkg + ".wxapi.WXEntryActivity", login.getComponent().getClassName());
                assertEquals(pkg + ".wxapi.WXEntryActivity", share.getComponent().getClassName());
            }
        }
    }
}
