/*
 * Shows a short toast from any thread by running it on the activity's UI thread.
 */
package com.zaltato.sdk.util;

import android.app.Activity;
import android.widget.Toast;

public class UiUtil {

    public static void showToast(final Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
