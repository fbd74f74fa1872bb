/*
 * Runs each of the four splash requests the same way: take the Model's Observable, subscribe an
 * RxSubscriber and keep the subscription in mRxManage. The subscriber shows a loading message when
 * it starts and hands a result to the View's matching return callback, then stops loading; on
 * failure it passes the message to showErrorTip. mModel, mView and mContext come from
 * BasePresenter and must be set before any of these methods runs, or the call fails with
 * NullPointerException.
 */
package com.xj.english_levelb.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseDataBean;
import com.xj.english_levelb.ui.main.contract.SplashContract;

import java.util.Map;

/**
 * 会员/配置/客服-p层，和 HomePresenter 同样的请求流程
 */
public class SplashPresenter extends SplashContract.Presenter {

    /**
     * This checks the member state of the token.
     */
    @Override
    public void getMemberInfo(Map<String, Object> map) {
        // Adding to mRxManage keeps the subscription's handle with this presenter's other
        // subscriptions instead of dropping it.
        mRxManage.add(mModel.getMemberInfo(map).subscribe(new RxSubscriber<BaseDataBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // super.onStart() runs first so RxSubscriber's own onStart still runs; the loading
                // text is shown before any result can arrive.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataBean s) {
                // The View callback runs before stopLoading, so it sees the result while the
                // loading message is still shown.
                mView.returnGetMemberInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                // The error path gives the View only the message string from RxSubscriber, not the
                // Throwable.
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * This reads one configuration value (configKey).
     */
    @Override
    public void getConfigData(Map<String, Object> map) {
        mRxManage.add(mModel.getConfigData(map).subscribe(new RxSubscriber<BaseDataBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataBean s) {
                // Same sequence as getMemberInfo; only the Model call and the View callback
                // differ, here getConfigData and returnGetConfigData.
                mView.returnGetConfigData(s);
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
     * This fetches the customer service info (the WeChat QR image URL).
     */
    @Override
    public void getSysCustomerService(Map<String, Object> map) {
        mRxManage.add(mModel.getSysCustomerService(map).subscribe(new RxSubscriber<BaseDataBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataBean s) {
                mView.returnGetSysCustomerService(s);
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
     * This sends the phone number for the token and returns its member state.
     */
    @Override
    public void getUserInformationInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getUserInformationInfo(map).subscribe(new RxSubscriber<BaseDataBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataBean s) {
                // The result goes to returnUserInformationInfo, the one callback here without the
                // Get prefix.
                mView.returnUserInformationInfo(s);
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
