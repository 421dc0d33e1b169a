// Stand-in for Qiyu customer service (not served): opening the screen logs its title and source
// under the tag "Unicorn", once init has run.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public class Unicorn {
    private static boolean sInit;

    public static void init(Context context, String appKey, YSFOptions options, UnicornImageLoader loader) {
        sInit = true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        if (sInit) {
            Log.i("Unicorn", "openServiceActivity " + title + " " + source);
        }
    }
}
