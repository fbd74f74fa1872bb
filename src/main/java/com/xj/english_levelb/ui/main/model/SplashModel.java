/*
 * Forwards the splash contract's four requests to the ApiService calls of the same names, passing
 * each map unchanged and composing each result with ApiService.ioMain(). The class has no fields
 * and handles no errors, so failures reach the subscriber.
 */
package com.xj.english_levelb.ui.main.model;

import com.xj.english_levelb.api.ApiService;
import com.xj.english_levelb.bean.BaseDataBean;
import com.xj.english_levelb.ui.main.contract.SplashContract;

import java.util.Map;

import rx.Observable;

/**
 * 会员/配置/客服-m层：网络请求在 io 线程，结果回到主线程
 */
public class SplashModel implements SplashContract.Model {

    @Override
    public Observable<BaseDataBean> getMemberInfo(Map<String, Object> map) {
        return ApiService.getInstance().getMemberInfo(map).compose(ApiService.ioMain());
    }

    @Override
    public Observable<BaseDataBean> getConfigData(Map<String, Object> map) {
        return ApiService.getInstance().getConfigData(map).compose(ApiService.ioMain());
    }

    @Override
    public Observable<BaseDataBean> getSysCustomerService(Map<String, Object> map) {
        return ApiService.getInstance().getSysCustomerService(map).compose(ApiService.ioMain());
    }

    /**
     * As with the three calls above, an empty or null map is passed on as it is; what ApiService
     * does with it decides the outcome.
     */
    @Override
    public Observable<BaseDataBean> getUserInformationInfo(Map<String, Object> map) {
        return ApiService.getInstance().getUserInformationInfo(map).compose(ApiService.ioMain());
    }
}
