// Stand-in, Tencent ad SDK (not served): a video ad's callbacks; no video plays here.
package com.qq.e.ads.nativ.express2;

public interface MediaEventListener {
    void onVideoCache();
    void onVideoComplete();
    void onVideoError();
    void onVideoPause();
    void onVideoResume();
    void onVideoStart();
}
