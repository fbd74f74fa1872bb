/*
 * Pairs three requests across Model, View and Presenter: the application-info report is answered
 * with BaseBean, and the update and question queries with BaseDataBean.
 */
package com.xj.english_levelb.ui.main.contract;

import android.content.pm.PackageManager;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.xj.english_levelb.bean.BaseBean;
import com.xj.english_levelb.bean.BaseDataBean;

import java.util.Map;

import rx.Observable;

/**
 * 首页：启动记录、版本更新、意见反馈
 */
public interface HomeContract {

    interface Model extends BaseModel {
        Observable<BaseBean> putApplicationInfo(Map<String, Object> map);

        Observable<BaseDataBean> getAppUpdateInfo(Map<String, Object> map);

        Observable<BaseDataBean> getQuestionInfo(Map<String, Object> map);
    }

    interface View extends BaseView {
        void returnApplicationInfo(BaseBean bean);

        /**
         * This callback may throw the checked NameNotFoundException, and the Presenter methods
         * declare no exceptions, so an implementation that forwards getAppUpdateInfo's result here
         * must catch it.
         */
        void returnAppUpdateInfo(BaseDataBean bean) throws PackageManager.NameNotFoundException;

        void returnQuestionInfo(BaseDataBean bean);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void putApplicationInfo(Map<String, Object> map);

        public abstract void getAppUpdateInfo(Map<String, Object> map);

        public abstract void getQuestionInfo(Map<String, Object> map);
    }
}
