package com.zaltato.sdk.ad;

/**
 * Callbacks of every ad kind. Each ad class maps its SDK's events onto these.
 */
public interface EGADListener {
    void onReward();

    void onADClose();

    void onADLoad();

    void onADClick();

    void onADShow();

    void onError(int code, String msg);
}
