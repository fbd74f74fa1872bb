package com.jaydenxiao.common.base;

/**
 * Replacement for com.jaydenxiao.common's BaseView (library not served): loading and error
 * callbacks every contract view has.
 */
public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
