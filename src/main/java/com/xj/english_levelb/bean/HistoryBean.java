/*
 * Row of the play-history table, one per material address, with name, cover and orientation.
 * HistoryBeanDao builds it through the four-argument constructor when reading a cursor and reads
 * it through the getters when binding statements. The constructor's argument order therefore has
 * to match the column order.
 */
package com.xj.english_levelb.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

import java.io.Serializable;

/**
 * 播放记录：每个素材一行。主键是素材地址 materialContent，
 * 所以再次播放同一素材时 insertOrReplace 会替换原来那一行。
 * （注解只作说明，DAO 代码在 database.greenDao.db 中手写）
 */
@Entity
public class HistoryBean implements Serializable {
    /**
     * Fixed so Java serialization does not derive an id from the class shape, which would change
     * whenever members change.
     */
    private static final long serialVersionUID = 1L;

    @Id
    private String materialContent;
    private String materialName;
    private String materialCover;
    /**
     * true: 竖屏视频
     */
    @NotNull
    private boolean isVertical;

    /**
     * Argument order matches HistoryBeanDao.readEntity: address, name, cover, orientation.
     */
    public HistoryBean(String materialContent, String materialName, String materialCover, boolean isVertical) {
        this.materialContent = materialContent;
        this.materialName = materialName;
        this.materialCover = materialCover;
        this.isVertical = isVertical;
    }

    /**
     * Leaves the strings null and isVertical false, for code that fills the object through
     * setters.
     */
    public HistoryBean() {
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public void setMaterialContent(String materialContent) {
        this.materialContent = materialContent;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialCover() {
        return materialCover;
    }

    public void setMaterialCover(String materialCover) {
        this.materialCover = materialCover;
    }

    /**
     * Named getIsVertical rather than isVertical, and the DAO calls it by this name when storing 1
     * or 0.
     */
    public boolean getIsVertical() {
        return isVertical;
    }

    public void setIsVertical(boolean isVertical) {
        this.isVertical = isVertical;
    }
}
