package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Replacement for Pangle's (穿山甲) TTAdSdk (library not served): a local stand-in, nothing leaves
 * the machine.
 */
public class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static TTAdManager init(Context context, TTAdConfig config) {
        return AD_MANAGER;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
