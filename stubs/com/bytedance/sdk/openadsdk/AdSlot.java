// Stand-in for the Pangolin ad SDK's ad request (the SDK is not served): keeps what the stand-in
// ads use.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String mCodeId;
    String mRewardName;
    int mRewardAmount;
    float mWidth;
    float mHeight;

    public static class Builder {
        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.mCodeId = codeId;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            mSlot.mRewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            mSlot.mRewardAmount = rewardAmount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            mSlot.mWidth = width;
            mSlot.mHeight = height;
            return this;
        }

        // Deep links, user, extra data and orientation matter only to a real ad server.
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
