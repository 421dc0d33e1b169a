// Stand-in for the Kuaishou ad SDK, which is not served: no ad server; ads answer on the main thread.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class KsAdSDK {
    static boolean sInit;

    public static void init(Context context, SdkConfig config) {
        sInit = true;
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
