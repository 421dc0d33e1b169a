// Stand-in, Tencent ad SDK (not served): native express ads, old path.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.managers.AdBase;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD extends AdBase {
    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> list);
        void onNoAD(AdError adError);
        void onRenderSuccess(NativeExpressADView view);
        void onADExposure(NativeExpressADView view);
    }

    private final Context mContext;
    private final NativeExpressADListener mListener;
    private int mCount;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        super(posId);
        mContext = context;
        mListener = listener;
    }

    public void loadAD(int count) {
        mCount = count;
        load();
    }

    @Override
    protected void onLoaded() {
        List<NativeExpressADView> list = new ArrayList<>();
        for (int i = 0; i < mCount; i++) {
            list.add(new NativeExpressADView(mContext, mListener));
        }
        mListener.onADLoaded(list);
    }

    @Override
    protected void onFailed(AdError error) {
        mListener.onNoAD(error);
    }
}
