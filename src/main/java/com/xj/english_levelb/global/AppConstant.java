/*
 * Holds the platform code sent with server requests, plus the key names under which login, switch
 * and membership values are stored. It also holds one mutable static flag for payment success.
 */
package com.xj.english_levelb.global;

public class AppConstant {
    /**
     * 平台代码
     */
    public static final String APP_CODE = "English_b2";

    /**
     * 微信支付成功标记
     */
    public static boolean wxPaySuccess = false;
    /**
     * access_token
     */
    public static final String app_sso_token = "app_sso_token";

    /**
     * 广告开关
     */
    public static final String advertisingSwitch = "advertisingSwitch";

    /**
     * 支付开关
     */
    public static final String paySwitch = "paySwitch";

    /**
     * 系统设置开关
     */
    public static final String SysAccess = "SysAccess";

    /**
     * 是否开通会员
     */
    public static final String member = "member";

    /**
     * 开通会员者手机号码
     */
    public static final String phonenumber = "phonenumber";

    /**
     * Another key string, like the other key constants here.
     */
    public static final String SettingFlag = "SettingFlag";

}
