package com.kongzue.dialog.util;

import android.content.Context;

/**
 * Replacement for Kongzue DialogV3's DialogSettings (library not served): holds the global
 * settings MainActivity sets; MessageDialog uses cancelable.
 */
public class DialogSettings {
    public enum STYLE { STYLE_IOS }

    public enum THEME { LIGHT }

    public static boolean isUseBlur;
    public static boolean modalDialog;
    public static STYLE style = STYLE.STYLE_IOS;
    public static THEME theme = THEME.LIGHT;
    public static int backgroundColor;
    public static boolean cancelable = true;
    public static boolean cancelableTipDialog;
    public static boolean DEBUGMODE;
    public static int blurAlpha;
    public static boolean autoShowInputKeyboard;

    /** No blur here, so no RenderScript support is reported. */
    public static boolean checkRenderscriptSupport(Context context) {
        return false;
    }

    public static void init() {
    }
}
