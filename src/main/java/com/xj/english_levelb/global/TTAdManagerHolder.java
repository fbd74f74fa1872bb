/*
 * Guards the ad SDK's one-time setup behind a static flag and hands out the SDK's manager.
 */
package com.xj.english_levelb.global;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xj.english_levelb.R;

/**
 * 穿山甲广告 SDK：只初始化一次
 */
public class TTAdManagerHolder {

    /**
     * Read and written only inside the synchronized init, so two threads cannot both initialize.
     */
    private static boolean sInit;

    /**
     * Does not check sInit, so init must run first.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static synchronized void init(Context context) {
        if (sInit) {
            return;
        }
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId("YOUR_AD_APP_ID")
                .appName(context.getString(R.string.app_name))
                .build());
        // Set only after the SDK call returns, so if init throws, the flag stays false and a later
        // call retries.
        sInit = true;
    }
}
