/*
 * Reads and writes strings in one private SharedPreferences file, which is looked up again on
 * every call, so no setup is needed.
 */
package com.xj.english_levelb.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息存储（一个 SharedPreferences 文件）
 */
public class PreferenceUtils {

    private static final String FILE_NAME = "user_info";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory value at once and writes it to disk in the background, so
        // a getString right after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }
}
