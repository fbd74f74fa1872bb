/*
 * Shows the user's membership state. initView sends the stored sign-on token through the splash
 * presenter's member request, and returnGetMemberInfo turns the answer into a label and a cached
 * flag. The class implements the whole splash view contract, but only the member callback and the
 * error tip act; the other callbacks are empty.
 */
package com.xj.english_levelb.ui.main.activity;

import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseDataBean;
import com.xj.english_levelb.global.AppConstant;
import com.xj.english_levelb.ui.main.contract.SplashContract;
import com.xj.english_levelb.ui.main.model.SplashModel;
import com.xj.english_levelb.ui.main.presenter.SplashPresenter;

import java.util.HashMap;

/**
 * Shows whether the user is a member, as the backend answers. Nothing here buys or grants
 * membership; it is opened through the store.
 */
public class MemberCenterActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {

    /**
     * Filled only when the member answer arrives; until then it keeps the layout's text.
     */
    private TextView tvState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    public void initPresenter() {
        // Links this screen and the model to the presenter so the member answer comes back to
        // returnGetMemberInfo; it has to be in place before initView sends the request.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        tvState = findViewById(R.id.tv_member_state);
        findViewById(R.id.tv_member_back).setOnClickListener(v -> onBackPressed());
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_sso_token", SPUtils.getSharedStringData(this, AppConstant.app_sso_token));
        mPresenter.getMemberInfo(map);
    }

    @Override
    public void returnGetMemberInfo(BaseDataBean baseDataBean) {
        // Any code other than the string "200" stops here with the server's message, leaving both
        // the label and the cached flag unchanged.
        if (!baseDataBean.getCode().equals("200")) {
            ToastUitl.showShort(baseDataBean.getMsg());
            return;
        }
        // Only a flag of exactly 1 counts as member; 0 or any other value means not a member.
        boolean member = baseDataBean.getData().getMemberFlag() == 1;
        // Written on both member and non-member replies, so the preference always follows the
        // latest successful answer.
        SPUtils.setSharedBooleanData(this, AppConstant.member, member);
        if (member) {
            // The member type fills the format argument of the string resource.
            tvState.setText(getString(R.string.screens_member_yes, baseDataBean.getData().getMemberType()));
        } else {
            tvState.setText(R.string.screens_member_no);
        }
    }

    @Override
    public void returnUserInformationInfo(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnGetConfigData(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnGetSysCustomerService(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnSplashAdvertData(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnCommonData(BaseDataBean baseDataBean) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }
}
