/*
 * Starts the application. It reads the analytics channel from manifest metadata, opens the local
 * database, initialises the utility library, and then fully initialises or only pre-initialises
 * analytics depending on a stored flag. It then copies the saved access token into a static field.
 * Static ad and membership flags are read through static getters, and screens reach the database
 * through getDaoSession().
 */
package com.xj.english_levelb.global;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xj.english_levelb.database.greenDao.db.DaoMaster;
import com.xj.english_levelb.database.greenDao.db.DaoSession;

public class MyApplication extends BaseApplication {
    /**
     * Stays empty until onCreate copies the value saved under the app_sso_token key.
     */
    public static String access_token = "";
    /**
     * 广告开关
     */
    public static boolean isOpenAd = false;

    /**
     * Defaults to 0, so getOpenVip() is false until something sets this field to 1.
     */
    public static int openVip;

    @Override
    public void onCreate() {
        super.onCreate();

        UMConfigure.setLogEnabled(false);
        //统计渠道
        String channel = null;
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            // If the package lookup throws, channel stays null and is passed that way to preInit.
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The session must exist before any screen calls getDaoSession(). HistoryActivity casts
        // getApplication() and uses it right away.
        initGreenDao();
        Utils.init(this);

        // A missing preference counts as false, which takes the preInit branch.
        boolean isFirstUse = getSharedPreferences("isFirstUse", MODE_PRIVATE).getBoolean("isFirstUse", false);

        if (isFirstUse) {
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        } else {
            UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", channel);
        }
        access_token = SPUtils.getSharedStringData(this, AppConstant.app_sso_token);


    }

    private void initGreenDao() {
        //  1.创建数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, "english_levelb.db");
        //  2.创建数据库连接
        SQLiteDatabase database = devOpenHelper.getWritableDatabase();
        //3.获取DaoSession类
        daoSession = new DaoMaster(database).newSession();
    }

    /**
     * Null until initGreenDao() runs in onCreate.
     */
    private DaoSession daoSession;

    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here loads the secondary dex files before onCreate or any other
        // class in them is used.
        MultiDex.install(base);
    }

    public static boolean getAdOpen() {
        return isOpenAd;
    }

    public static boolean getOpenVip(){return openVip == 1;}

}
