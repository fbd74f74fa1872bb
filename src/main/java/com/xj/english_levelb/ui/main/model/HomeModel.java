/*
 * Forwards the home contract's three requests to the ApiService calls of the same names, passing
 * each map unchanged and composing each result with ApiService.ioMain(); the class keeps no state.
 */
package com.xj.english_levelb.ui.main.model;

import com.xj.english_levelb.api.ApiService;
import com.xj.english_levelb.bean.BaseBean;
import com.xj.english_levelb.bean.BaseDataBean;
import com.xj.english_levelb.ui.main.contract.HomeContract;

import java.util.Map;

import rx.Observable;

/**
 * 首页-m层：网络请求在 io 线程，结果回到主线程
 */
public class HomeModel implements HomeContract.Model {

    /**
     * The only call here whose result is a plain BaseBean rather than a BaseDataBean, matching
     * returnApplicationInfo.
     */
    @Override
    public Observable<BaseBean> putApplicationInfo(Map<String, Object> map) {
        return ApiService.getInstance().putApplicationInfo(map).compose(ApiService.ioMain());
    }

    @Override
    public Observable<BaseDataBean> getAppUpdateInfo(Map<String, Object> map) {
        return ApiService.getInstance().getAppUpdateInfo(map).compose(ApiService.ioMain());
    }

    @Override
    public Observable<BaseDataBean> getQuestionInfo(Map<String, Object> map) {
        return ApiService.getInstance().getQuestionInfo(map).compose(ApiService.ioMain());
    }
}
