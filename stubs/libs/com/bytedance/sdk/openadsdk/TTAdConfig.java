package com.bytedance.sdk.openadsdk;

/**
 * Replacement for Pangle's (穿山甲) TTAdConfig (library not served): the stand-in ad service
 * needs no settings, so the builder only accepts the app id and name of a plain init.
 */
public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
