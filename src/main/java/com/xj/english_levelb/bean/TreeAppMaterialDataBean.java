/*
 * Wraps a material list in one Serializable object so it can be passed between screens as a single
 * value.
 */
package com.xj.english_levelb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 素材列表（竖屏视频页面之间传递）
 */
public class TreeAppMaterialDataBean implements Serializable {
    private List<JsonAllBean> list;

    public List<JsonAllBean> getList() {
        return list;
    }

    public void setList(List<JsonAllBean> list) {
        this.list = list;
    }
}
