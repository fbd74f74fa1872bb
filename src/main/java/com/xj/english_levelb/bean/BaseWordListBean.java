/*
 * Envelope holding a list of OfficeDataBean rows, used by the exam endpoints that return question,
 * bank, exam or rank lists.
 */
package com.xj.english_levelb.bean;

import java.util.List;

/**
 * 题库数据列表返回：code/msg + OfficeDataBean 列表
 */
public class BaseWordListBean {
    private String code;
    private String msg;
    /**
     * May be null rather than empty when the JSON lacks data.
     */
    private List<OfficeDataBean> data;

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

    public List<OfficeDataBean> getData() {
        return data;
    }

    public void setData(List<OfficeDataBean> data) {
        this.data = data;
    }
}
