// Stand-in, Tencent ad SDK (not served): a native express ad's callbacks, new path.
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {
    void onClick();
    void onExposed();
    void onRenderSuccess();
    void onRenderFail();
    void onAdClosed();
}
