/*
 * Both methods have empty bodies, so calling them has no effect.
 */
package com.zaltato.sdk.aihelp;

import android.app.Activity;

public class AIHelp {

    public static void clickShow(String key){

    }

    public static void init(Activity act, String domain, String appId, String appKey){

    }
}
