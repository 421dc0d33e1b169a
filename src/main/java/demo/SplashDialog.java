/*
 * Drives the loading text from three pieces of state: the tip array, the current tip index and the
 * percent. updateText rebuilds the line whenever any of them changes. setTips restarts the
 * rotation on a main-looper Handler, and mNextTip reposts itself, so tips cycle until setTips is
 * called again or dismissSplash removes it. The colour and visibility setters change the views
 * directly and do not touch the rotation.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The loading splash: a full-screen dialog over the game with one line of text, the current tip
 * and the loading percentage. The tips take turns every TIP_MILLIS.
 */
public class SplashDialog extends Dialog {
    public static final long TIP_MILLIS = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    final FrameLayout mLayout;
    final TextView mTextView;
    /**
     * Empty at first, so the text shows just the percent, "0%", until tips arrive.
     */
    private String[] mTips = new String[0];
    private int mTipIndex = 0;
    private int mPercent = 0;

    private final Runnable mNextTip = new Runnable() {
        public void run() {
            // This runs only when setTips saw at least two tips, so the modulo never divides by
            // zero. With three tips the index goes 0, 1, 2, 0.
            mTipIndex = (mTipIndex + 1) % mTips.length;
            updateText();
            mHandler.postDelayed(this, TIP_MILLIS);
        }
    };

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setCancelable(false);
        mLayout = new FrameLayout(context);
        mLayout.setBackgroundColor(Color.BLACK);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.WHITE);
        mLayout.addView(mTextView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        setContentView(mLayout);
        // Shows "0%" right away, before any setter runs.
        updateText();
    }

    public void setPercent(int percent) {
        // No range check, so any int is shown as given.
        mPercent = percent;
        updateText();
    }

    public void setTips(String[] tips) {
        // Removing the pending rotation first keeps a single chain running, so repeated setTips
        // calls don't speed up the cycle.
        mHandler.removeCallbacks(mNextTip);
        mTips = tips;
        mTipIndex = 0;
        updateText();
        // With one tip or none the text stays fixed and nothing is scheduled.
        if (tips.length > 1) {
            mHandler.postDelayed(mNextTip, TIP_MILLIS);
        }
    }

    public void setFontColor(int color) {
        mTextView.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        mLayout.setBackgroundColor(color);
    }

    public void showTextInfo(boolean show) {
        mTextView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void dismissSplash() {
        // Stops the self-reposting runnable, which would otherwise keep firing on the Handler
        // after the dialog is gone.
        mHandler.removeCallbacks(mNextTip);
        dismiss();
    }

    private void updateText() {
        // For tips {"A","B"} at index 1 and percent 40, the text is "B 40%"; with no tips it is
        // "40%".
        String tip = mTips.length > 0 ? mTips[mTipIndex] + " " : "";
        mTextView.setText(tip + mPercent + "%");
    }
}
