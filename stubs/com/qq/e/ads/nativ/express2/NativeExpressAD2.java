// Stand-in, Tencent ad SDK (not served): native express ads, new path.
package com.qq.e.ads.nativ.express2;

import android.content.Context;

import com.qq.e.comm.managers.AdBase;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD2 extends AdBase {
    public interface AdLoadListener {
        void onLoadSuccess(List<NativeExpressADData2> adList);
        void onNoAD(AdError adError);
    }

    private final Context mContext;
    private final AdLoadListener mListener;
    private int mCount;

    public NativeExpressAD2(Context context, String posId, AdLoadListener listener) {
        super(posId);
        mContext = context;
        mListener = listener;
    }

    // The plain view takes its size from the container, so none is kept.
    public void setAdSize(int width, int height) {
    }

    public void loadAd(int count) {
        mCount = count;
        load();
    }

    @Override
    protected void onLoaded() {
        List<NativeExpressADData2> list = new ArrayList<>();
        for (int i = 0; i < mCount; i++) {
            list.add(new NativeExpressADData2(mContext));
        }
        mListener.onLoadSuccess(list);
    }

    @Override
    protected void onFailed(AdError error) {
        mListener.onNoAD(error);
    }
}
