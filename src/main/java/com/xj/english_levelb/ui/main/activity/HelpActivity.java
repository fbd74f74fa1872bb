/*
 * Collects user feedback and an email address and submits them through HomePresenter. clickConfirm
 * checks both fields. When they pass, it sends a map with the app code, the description and the
 * email via getQuestionInfo. The server's answer comes back in returnQuestionInfo, which shows
 * either a thank-you toast or the server's message. The other contract callbacks do nothing.
 */
package com.xj.english_levelb.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseBean;
import com.xj.english_levelb.bean.BaseDataBean;
import com.xj.english_levelb.global.AppConstant;
import com.xj.english_levelb.ui.main.contract.HomeContract;
import com.xj.english_levelb.ui.main.model.HomeModel;
import com.xj.english_levelb.ui.main.presenter.HomePresenter;
import com.xj.english_levelb.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class HelpActivity extends BaseActivity<HomePresenter, HomeModel> implements HomeContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @BindView(R.id.et_help)
    EditText help;

    @BindView(R.id.et_contact)
    EditText contact;

    @OnClick(R.id.help_confirm)
    public void clickConfirm() {
        // The text is trimmed first, so input made only of spaces counts as empty and gets the
        // enter-feedback prompt.
        if (help.getText().toString().trim().equals("")) {

            ToastUitl.showShort("请输入反馈内容");
        } else if (!contact.getText().toString().trim().contains("@")) {
            ToastUitl.showLong("邮箱地址不规范");
        } else {

            // The keys appCode, problemDescription and contactEmail are the field names sent in
            // the request, and the values are trimmed.
            Map<String, Object> questionMap = new HashMap<>();
            questionMap.put("appCode", AppConstant.APP_CODE);
            questionMap.put("problemDescription", help.getText().toString().trim());
            questionMap.put("contactEmail", contact.getText().toString().trim());
            mPresenter.getQuestionInfo(questionMap);

        }
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(HelpActivity.this, true, R.color.white);


    }

    @Override
    public void returnAppUpdateInfo(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnApplicationInfo(BaseBean baseBean) {

    }

    @Override
    public void returnQuestionInfo(BaseDataBean baseDataBean) {
        // Success is code "200", which shows the thank-you toast through the application context.
        // Any other code shows the message the server returned.
        if (baseDataBean.getCode().equals("200")) {
            Toast.makeText(this.getApplicationContext(), "您的反馈已提交，感谢！", Toast.LENGTH_SHORT).show();
        } else {
            ToastUitl.showShort(baseDataBean.getMsg());
        }
    }

    public void helpback(View v) {
        onBackPressed();
    }

    @Override
    public void showLoading(String title) {

    }


    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
