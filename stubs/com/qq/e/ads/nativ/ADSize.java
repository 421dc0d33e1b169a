// Stand-in, Tencent ad SDK (not served): the size asked of a native express ad; the stand-in's
// plain view takes its size from the container, so none is kept.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
