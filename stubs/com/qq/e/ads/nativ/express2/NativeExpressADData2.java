// Stand-in, Tencent ad SDK (not served): one native express ad, new path: a plain view, rendered
// and seen at once.
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.view.View;

public class NativeExpressADData2 {
    private final View mView;
    private AdEventListener mListener;

    NativeExpressADData2(Context context) {
        mView = new View(context);
    }

    public void setAdEventListener(AdEventListener listener) {
        mListener = listener;
    }

    // No video plays here, so this listener is never called.
    public void setMediaListener(MediaEventListener listener) {
    }

    public void render() {
        if (mListener != null) {
            mListener.onRenderSuccess();
            mListener.onExposed();
        }
    }

    public View getAdView() {
        return mView;
    }

    public void destroy() {
        mListener = null;
    }
}
