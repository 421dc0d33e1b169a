/*
 * Initialization entry point that takes a context and app key; its body is empty.
 */
package com.zaltato.sdk.ad.fengling;

import android.content.Context;

/**
 * 烽聆初始化，目前为空实现
 */

public class FenglingADInit {
    public static void init(Context context,String appKey){
    }
}
