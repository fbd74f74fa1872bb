/*
 * Pairs four requests, each answered with a BaseDataBean. The Model's getX returns an Observable,
 * the Presenter's getX takes the same map and returns nothing, and the View's matching return
 * callback receives the result.
 */
package com.xj.english_levelb.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.xj.english_levelb.bean.BaseDataBean;

import java.util.Map;

import rx.Observable;

/**
 * 会员、配置、客服、用户信息
 */
public interface SplashContract {

    interface Model extends BaseModel {
        Observable<BaseDataBean> getMemberInfo(Map<String, Object> map);

        Observable<BaseDataBean> getConfigData(Map<String, Object> map);

        Observable<BaseDataBean> getSysCustomerService(Map<String, Object> map);

        Observable<BaseDataBean> getUserInformationInfo(Map<String, Object> map);
    }

    /**
     * The four request results land in returnGetMemberInfo, returnGetConfigData,
     * returnGetSysCustomerService and returnUserInformationInfo; the last of these drops the Get
     * prefix.
     */
    interface View extends BaseView {
        void returnGetMemberInfo(BaseDataBean bean);

        void returnGetConfigData(BaseDataBean bean);

        void returnGetSysCustomerService(BaseDataBean bean);

        void returnUserInformationInfo(BaseDataBean bean);

        void returnPayStatusInfo(BaseDataBean bean);

        void returnSplashAdvertData(BaseDataBean bean);

        void returnCommonData(BaseDataBean bean);
    }

    /**
     * Typed on this contract's View and Model, so an implementation's mView and mModel reach the
     * methods above without casts.
     */
    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getMemberInfo(Map<String, Object> map);

        public abstract void getConfigData(Map<String, Object> map);

        public abstract void getSysCustomerService(Map<String, Object> map);

        public abstract void getUserInformationInfo(Map<String, Object> map);
    }
}
