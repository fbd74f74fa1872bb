/*
 * One material parsed from the backend list. BaseBean and TreeAppMaterialDataBean hold lists of
 * it.
 */
package com.xj.english_levelb.bean;

import java.io.Serializable;

/**
 * 一个素材（视频）
 */
public class JsonAllBean implements Serializable {
    private String materialName;
    /**
     * 视频地址
     */
    private String materialContent;
    private String materialCover;
    /**
     * Kept as the string the JSON gives, so a count must be parsed before any arithmetic.
     */
    private String materialClickVolume;
    /**
     * A boxed Integer that stays null when the JSON lacks it, so unboxing it into an int would
     * throw NullPointerException.
     */
    private Integer sortNum;

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    /**
     * The same address HistoryBean stores as its primary key.
     */
    public String getMaterialContent() {
        return materialContent;
    }

    public void setMaterialContent(String materialContent) {
        this.materialContent = materialContent;
    }

    public String getMaterialCover() {
        return materialCover;
    }

    public void setMaterialCover(String materialCover) {
        this.materialCover = materialCover;
    }

    public String getMaterialClickVolume() {
        return materialClickVolume;
    }

    public void setMaterialClickVolume(String materialClickVolume) {
        this.materialClickVolume = materialClickVolume;
    }

    public Integer getSortNum() {
        return sortNum;
    }

    public void setSortNum(Integer sortNum) {
        this.sortNum = sortNum;
    }
}
