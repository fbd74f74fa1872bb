/*
 * Envelope for a response whose data is a list of materials (JsonAllBean), next to the code and
 * message that callers check first.
 */
package com.xj.english_levelb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 素材列表返回：code/msg + 素材列表
 */
public class BaseBean implements Serializable {
    private String code;
    private String msg;
    /**
     * Stays null when the JSON has no data field.
     */
    private List<JsonAllBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<JsonAllBean> getData() {
        return data;
    }

    public void setData(List<JsonAllBean> data) {
        this.data = data;
    }
}
