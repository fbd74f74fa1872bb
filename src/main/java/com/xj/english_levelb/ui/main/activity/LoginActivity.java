/*
 * Reads the typed phone and stores a derived token, the phone and a settings flag in preferences
 * and in MyApplication. It then asks SplashPresenter for the user's information. The reply comes
 * back through returnUserInformationInfo, which records membership and closes the screen. The
 * other SplashContract callbacks are left empty, because this screen issues only that one request.
 */
package com.xj.english_levelb.ui.main.activity;

import android.content.Intent;
import android.widget.EditText;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseDataBean;
import com.xj.english_levelb.global.AppConstant;
import com.xj.english_levelb.global.MyApplication;
import com.xj.english_levelb.ui.main.contract.SplashContract;
import com.xj.english_levelb.ui.main.model.SplashModel;
import com.xj.english_levelb.ui.main.presenter.SplashPresenter;
import com.xj.english_levelb.utils.PreferenceUtils;

import java.util.HashMap;

/**
 * Phone-number login. The token of a phone is MainActivity.getToken(phone); after storing it the
 * user's information is asked from the backend, which tells whether the user is a member.
 * The "next" extra ("main", "member" or none) says where to go afterwards.
 */
public class LoginActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {

    /**
     * Assigned in initView and read by login().
     */
    private EditText etPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and model; a request made before this would have no
        // view to answer.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        etPhone = findViewById(R.id.et_login_phone);
        findViewById(R.id.tv_login_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    private void login() {
        // Trimmed, so input of only spaces counts as empty. No length or format check follows.
        String phone = etPhone.getText().toString().trim();
        if (phone.equals("")) {
            ToastUitl.showShort("请输入手机号");
            return;
        }
        // The token, phone and flag are stored before the request, so they stay stored even when
        // the reply is not "200".
        String token = MainActivity.getToken(phone);
        SPUtils.setSharedStringData(this, AppConstant.app_sso_token, token);
        MyApplication.access_token = token;
        SPUtils.setSharedBooleanData(this, AppConstant.SettingFlag, true);
        SPUtils.setSharedStringData(this, AppConstant.phonenumber, phone);
        // The phone is written a second time under the "username" key, through a different
        // preference helper.
        PreferenceUtils.putString(this, "username", phone);

        HashMap<String, Object> map = new HashMap<>();
        map.put("app_sso_token", token);
        map.put("phonenumber", phone);
        // The same token and phone go into the query map, and the reply arrives in
        // returnUserInformationInfo.
        mPresenter.getUserInformationInfo(map);
    }

    @Override
    public void returnUserInformationInfo(BaseDataBean baseDataBean) {
        // Any code other than "200" shows the backend message and leaves the screen open for
        // another try.
        if (!baseDataBean.getCode().equals("200")) {
            ToastUitl.showShort(baseDataBean.getMsg());
            return;
        }
        // True only when memberFlag is 1; 0 or any other value stores false.
        boolean member = baseDataBean.getData().getMemberFlag() == 1;
        SPUtils.setSharedBooleanData(this, AppConstant.member, member);
        // Coming from a member-only item: a non-member is shown the member center.
        if ("member".equals(getIntent().getStringExtra("next")) && !member) {
            startActivity(new Intent(this, MemberCenterActivity.class));
        }
        // Finishes in every success case, so a member, or a start without "next" set to "member",
        // simply goes back to the previous screen.
        finish();
    }

    @Override
    public void returnGetMemberInfo(BaseDataBean baseDataBean) {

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
        // Errors only show a toast. The loading callbacks above do nothing.
        ToastUitl.showShort(msg);
    }
}
