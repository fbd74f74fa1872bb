/*
 * Envelope holding a single OfficeDataBean row, used by the exam endpoints that add, delete or
 * look up one record.
 */
package com.xj.english_levelb.bean;

/**
 * 单个题库数据返回：code/msg + OfficeDataBean
 */
public class BaseDataListBean {
    private String code;
    private String msg;
    /**
     * Null when the reply has no data field.
     */
    private OfficeDataBean data;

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

    public OfficeDataBean getData() {
        return data;
    }

    public void setData(OfficeDataBean data) {
        this.data = data;
    }
}
