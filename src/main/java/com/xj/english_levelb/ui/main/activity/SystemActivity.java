/*
 * Shows a screen whose main action gives three-year members the download address of an exam
 * system. A click checks the stored "SettingFlag" login marker and sends users who are not logged
 * in to LoginActivity. For logged-in users, the presenter fetches member info, and a qualifying
 * reply triggers a config fetch for "sys.exam.url", whose value is copied to the clipboard.
 * Replies whose code is not "200" are ignored without a message. The other view callbacks of the
 * shared splash contract do nothing here.
 */
package com.xj.english_levelb.ui.main.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseDataBean;
import com.xj.english_levelb.ui.main.contract.SplashContract;
import com.xj.english_levelb.ui.main.model.SplashModel;
import com.xj.english_levelb.ui.main.presenter.SplashPresenter;
import com.xj.english_levelb.utils.StatusBarUtil;

import java.util.HashMap;

public class SystemActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_system;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and its model; every mPresenter call below depends
        // on it.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setLightStatusBar(this, true);
    }

    @OnClick(R.id.item_sys_download)
    public void downloadSys() {
        //判断是否已登录
        if (SPUtils.getSharedBooleanData(this, "SettingFlag")) {
            HashMap<String, Object> map = new HashMap<>();
            // Sends the stored SSO token; the reply arrives in returnGetMemberInfo.
            map.put("app_sso_token", SPUtils.getSharedStringData(this, "app_sso_token"));
            mPresenter.getMemberInfo(map);
        } else {
            startActivity(new Intent(this, LoginActivity.class).putExtra("next", "main"));
        }
    }

    @Override
    public void returnGetMemberInfo(BaseDataBean object) {
        if (object.getCode().equals("200")) {
            //只有三年会员有权限
            if (object.getData().getMemberFlag() == 1 && Integer.parseInt(object.getData().getMemberType()) == 3) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("configKey", "sys.exam.url");
                mPresenter.getConfigData(map);
            } else {
                MessageDialog.show(this, "提示", "该题库系统仅对三年会员开放");
            }
        }
    }

    @Override
    public void returnGetConfigData(BaseDataBean object) {
        if (object.getCode().equals("200")) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            ClipData clip = ClipData.newPlainText("Label", object.getData().getConfigValue());
            clipboard.setPrimaryClip(clip);
            MessageDialog.show(this, "下载地址复制成功", "该系统需要在windows环境下运行，请到电脑浏览器下载");
        }
    }

    @OnClick(R.id.iv_activity_system_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void returnUserInformationInfo(BaseDataBean baseDataBean) {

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
    public void returnCommonData(BaseDataBean object) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * When paySwitch is off, everyone passes. When it is on, a user who is not logged in goes to
     * login then main, and a logged-in non-member goes to login then the member screen; both
     * return false.
     */
    private boolean checkMember() {
        if (SPUtils.getSharedBooleanData(this, "paySwitch"))
            if (SPUtils.getSharedBooleanData(this, "SettingFlag"))
                if (SPUtils.getSharedBooleanData(this, "member"))
                    return true;//已登录并且是会员
                else {
                    //登录后进入会员界面
                    startActivity(new Intent(this, LoginActivity.class).putExtra("next", "member"));
                    return false;
                }
            else {
                startActivity(new Intent(this, LoginActivity.class).putExtra("next", "main"));
                return false;
            }
        else return true;
    }
}
