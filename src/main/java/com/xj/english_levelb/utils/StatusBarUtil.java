/*
 * Sets the status bar of an Activity's window. setStatusBarMode fills the bar with a color
 * resource and then picks dark or light icons through setLightStatusBar. setTranslucentStatus
 * instead lets content extend under a transparent bar.
 */
package com.xj.english_levelb.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏：颜色、透明、深色/浅色字体
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色及字体颜色
     *
     * @param dark     true: 深色字体
     * @param colorRes 状态栏颜色资源
     */
    public static void setStatusBarMode(Activity activity, boolean dark, int colorRes) {
        Window window = activity.getWindow();
        // The translucent flag is cleared because setStatusBarColor has no effect while it is set.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS makes the window paint the bar color itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        setLightStatusBar(activity, dark);
    }

    /**
     * 沉浸式：内容延伸到状态栏下面，状态栏透明
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // OR-ing into the current flags keeps bits that are already set, such as the
        // light-status-bar bit. LAYOUT_FULLSCREEN places content under the bar, and LAYOUT_STABLE
        // keeps the insets from shifting.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * @param dark true: 状态栏深色字体（浅色背景）；false: 浅色字体
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        // The current flags are read first, so only the light-status-bar bit changes. Other
        // visibility bits, for example from setTranslucentStatus, survive in either branch.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
