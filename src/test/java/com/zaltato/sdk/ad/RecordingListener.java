package com.zaltato.sdk.ad;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the ad callbacks it hears, in order: load, show, reward, click, close, error:code.
 */
public class RecordingListener implements EGADListener {
    public final List<String> events = new ArrayList<>();

    public void onReward() {
        events.add("reward");
    }

    public void onADClose() {
        events.add("close");
    }

    public void onADLoad() {
        events.add("load");
    }

    public void onADClick() {
        events.add("click");
    }

    public void onADShow() {
        events.add("show");
    }

    public void onError(int code, String msg) {
        events.add("error:" + code);
    }
}
