// Stand-in (Kuaishou SDK, not served): a load request; only an ad server would read it.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    public static class Builder {
        public Builder(long posId) {}
        public Builder screenOrientation(int orientation) { return this; }
        public Builder rewardCallbackExtraData(Map<String, String> data) { return this; }
        public Builder needShowMiniWindow(boolean show) { return this; }
        public KsScene build() { return new KsScene(); }
    }
}
