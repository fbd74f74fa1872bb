package com.bytedance.sdk.openadsdk;

/**
 * Replacement for Pangle's (穿山甲) AdSlot (library not served): the stand-in ad service shows
 * the same placeholder for every slot, so the builder only accepts the code id and image size.
 */
public class AdSlot {
    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
