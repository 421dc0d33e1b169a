// Stand-in, Tencent ad SDK (not served): one native express ad, old path: a plain view, rendered
// and seen at once.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    private NativeExpressAD.NativeExpressADListener mListener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        mListener = listener;
    }

    public void render() {
        if (mListener != null) {
            mListener.onRenderSuccess(this);
            mListener.onADExposure(this);
        }
    }

    public void destroy() {
        mListener = null;
    }
}
