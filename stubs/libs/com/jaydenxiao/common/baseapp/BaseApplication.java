package com.jaydenxiao.common.baseapp;

import android.app.Application;
import android.content.Context;

/**
 * Replacement for com.jaydenxiao.common's BaseApplication (library not served): keeps the
 * application so getAppContext() works anywhere after onCreate.
 */
public class BaseApplication extends Application {
    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getAppContext() {
        return baseApplication;
    }
}
