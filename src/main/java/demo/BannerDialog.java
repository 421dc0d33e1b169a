package demo;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zaltato.sdk.ZaltaToSDKApi;

/**
 * A strip at the bottom of the screen that holds the banner ad. Touches outside it reach the
 * game. JSBridge.showBAD sets cur* before showBanner.
 */
public class BannerDialog extends Dialog {
    public int curAdsenseid;
    public String curAdid;
    public int curType;

    private final Activity mActivity;
    final FrameLayout mContainer;

    public BannerDialog(Activity activity) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mActivity = activity;
        mContainer = new FrameLayout(activity);
        setContentView(mContainer);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Placement 1 is Pangolin and 2 Tencent, as in JSBridge; the banner is as wide as the screen,
     * 600 by 90 in shape, in dp.
     */
    public void showBanner() {
        show();
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        int width = (int) (dm.widthPixels / dm.density);
        int height = width * 90 / 600;
        if (curAdsenseid == 1) {
            ZaltaToSDKApi.loadTTABAD(mActivity, curAdid, mContainer, width, height, null);
        } else if (curAdsenseid == 2) {
            ZaltaToSDKApi.loadQQBAD2(mActivity, mContainer, curAdid, width, height, null);
        }
    }
}
