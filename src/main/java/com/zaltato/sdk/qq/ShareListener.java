package com.zaltato.sdk.qq;

/**
 * Result of a QQ or WeChat share.
 */
public interface ShareListener {
    void onComplete();

    void onCancel();

    void onError(String errorMsg);
}
