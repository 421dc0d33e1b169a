// Stand-in for the Pangolin ad SDK's constants (the SDK is not served).
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
