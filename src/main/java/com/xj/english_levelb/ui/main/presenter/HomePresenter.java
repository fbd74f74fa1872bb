/*
 * Sends three requests through the model and passes each result to the view, using the same
 * subscriber pattern as the other presenters: show loading on start, deliver the result and then
 * stop loading, and show the error string on failure. putApplicationInfo receives a BaseBean, and
 * the other two receive a BaseDataBean.
 */
package com.xj.english_levelb.ui.main.presenter;

import android.content.pm.PackageManager;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseBean;
import com.xj.english_levelb.bean.BaseDataBean;
import com.xj.english_levelb.ui.main.contract.HomeContract;

import java.util.Map;

public class HomePresenter extends HomeContract.Presenter {
    /**
     * The map is passed to the model unchanged. A BaseBean result goes to returnApplicationInfo
     * before loading is cleared.
     */
    @Override
    public void putApplicationInfo(Map<String, Object> map) {
        mRxManage.add(mModel.putApplicationInfo(map).subscribe(new RxSubscriber<BaseBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseBean s) {
                mView.returnApplicationInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Update-info request. Each call creates a new subscriber registered with mRxManage, and
     * earlier pending calls are not cancelled here.
     */
    @Override
    public void getAppUpdateInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getAppUpdateInfo(map).subscribe(new RxSubscriber<BaseDataBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataBean s) throws PackageManager.NameNotFoundException {
                mView.returnAppUpdateInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Same BaseDataBean subscriber shape as getAppUpdateInfo, delivering to returnQuestionInfo. On
     * failure only showErrorTip is called.
     */
    @Override
    public void getQuestionInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getQuestionInfo(map).subscribe(new RxSubscriber<BaseDataBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataBean s) throws PackageManager.NameNotFoundException {
                mView.returnQuestionInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }
}
