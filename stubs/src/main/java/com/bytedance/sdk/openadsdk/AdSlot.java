/*
 * Keeps the code id but drops the accepted image size.
 */
package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's ad request (see TTAdSdk). */
public final class AdSlot {
    private String codeId;

    public String getCodeId() {
        return codeId;
    }

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        /**
         * Drops the size, which the real SDK's slot keeps.
         */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
