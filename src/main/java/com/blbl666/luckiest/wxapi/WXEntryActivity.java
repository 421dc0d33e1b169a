package com.blbl666.luckiest.wxapi;

/**
 * WeChat's entry activity under this app's package name.
 */
public class WXEntryActivity extends com.blbl666.valley.wxapi.WXEntryActivity {
}
