/*
 * One flat bean shared by the member, version-update, config and customer-service replies. Each
 * endpoint fills only its own fields, and the others stay null or 0.
 */
package com.xj.english_levelb.bean;

import java.io.Serializable;

/**
 * 会员、版本更新、配置、客服等接口的 data
 */
public class DataBean implements Serializable {
    /**
     * 版本更新
     */
    private String appVersionName;
    /**
     * Filled by the version-update reply together with appVersionName and appDescription; null in
     * the other replies.
     */
    private String appDownloadUrl;
    private String appDescription;
    /**
     * 1 = 会员
     */
    private int memberFlag;
    /**
     * 会员年限 "1","2","3"，"0" 表示没有
     */
    private String memberType;
    /**
     * 配置值
     */
    private String configValue;
    /**
     * 客服微信二维码图片地址
     */
    private String wxQr;

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    /**
     * A primitive int, so a reply without the field reads as 0. LoginActivity tests == 1, so 0 or
     * any other value counts as not a member.
     */
    public int getMemberFlag() {
        return memberFlag;
    }

    public void setMemberFlag(int memberFlag) {
        this.memberFlag = memberFlag;
    }

    /**
     * A string, not a number, so compare it with equals, for example against "0" for no
     * membership.
     */
    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    /**
     * Only the config reply fills this; elsewhere it is null.
     */
    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public String getWxQr() {
        return wxQr;
    }

    public void setWxQr(String wxQr) {
        this.wxQr = wxQr;
    }
}
