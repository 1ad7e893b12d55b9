// Stand-in for the ad SDK, which no registry serves: only the members the app calls (see README).
package com.bytedance.sdk.openadsdk;

/** What an ad load asks for. */
public class AdSlot {
    public static final int TYPE_BANNER = 1;

    private String codeId;
    private float expressWidth;
    private float expressHeight;

    public String getCodeId() {
        return codeId;
    }

    public float getExpressViewAcceptedWidth() {
        return expressWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressHeight;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            slot.expressWidth = widthDp;
            slot.expressHeight = heightDp;
            return this;
        }

        /** Image sizes, render control, ad type and count don't change the one placeholder ad served here. */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder supportRenderControl() {
            return this;
        }

        public Builder setNativeAdType(int type) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
