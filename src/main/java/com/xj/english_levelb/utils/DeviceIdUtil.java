package com.xj.english_levelb.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备唯一编号
 */
public class DeviceIdUtil {

    /**
     * MD5 (uppercase hex) of ANDROID_ID and the device build (manufacturer, model, fingerprint);
     * never null, also when ANDROID_ID is unset.
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The null check keeps a missing ANDROID_ID from being concatenated as the text "null".
        // The id changes whenever any part changes, such as a new build fingerprint after a system
        // update.
        String raw = (androidId == null ? "" : androidId) + Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT;
        return EncryptUtils.encryptMD5ToString(raw);
    }
}
