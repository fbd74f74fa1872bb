package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Replacement for Pangle's (穿山甲) TTAdManager (library not served): hands out the local ad
 * loader; asks for no permissions.
 */
public class TTAdManager {
    TTAdManager() {
    }

    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
