/*
 * Shows the customer-service QR image and lets the user save it to storage. initView styles the
 * copy button and asks SplashPresenter for the customer-service data. The answer arrives in
 * returnGetSysCustomerService, which loads the QR image into wx. saveQRcode writes the image shown
 * in wx to a JPEG file and passes that file to MyUtils.savePicture. Every other contract callback
 * is left empty here.
 */
package com.xj.english_levelb.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseActivity;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseDataBean;
import com.xj.english_levelb.global.AppConstant;
import com.xj.english_levelb.ui.main.contract.SplashContract;
import com.xj.english_levelb.ui.main.model.SplashModel;
import com.xj.english_levelb.ui.main.presenter.SplashPresenter;
import com.xj.english_levelb.utils.MyUtils;
import com.xj.english_levelb.utils.StatusBarUtil;

import java.io.File;
import java.util.HashMap;

public class ContactActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @BindView(R.id.wx)
    ImageView wx;

    @Override
    public void initView() {
        // The status bar mode is only set on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        }
        // Builds a rectangle with a corner radius of 10 and a solid red fill to use as the copy
        // button's background.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(10);
        drawable.setColor(Color.parseColor("#EA3A3B"));
        findViewById(R.id.copy).setBackground(drawable);
        // The request carries no parameters.
        mPresenter.getSysCustomerService(new HashMap<String, Object>());
    }


    public void contact_back(View view) {
        onBackPressed();

    }

    public void saveQRcode(View view) {
        // Writing the file needs WRITE_EXTERNAL_STORAGE. Without it, the method only requests the
        // permission with request code 1 and saves nothing, so the user has to tap again after
        // granting it.
        int permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有授予权限，申请权限
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {//已经授予权限

            // The path joins the app code and a suffix, for example "/storage/emulated/0/" +
            // "English_b2" + "wx.jpg" gives "/storage/emulated/0/English_b2wx.jpg". The image
            // saved is whatever wx shows at that moment.
            File localFile = MyUtils.drawableToFile(wx.getDrawable(),
                    "/storage/emulated/0/" + AppConstant.APP_CODE + "wx.jpg", Bitmap.CompressFormat.JPEG);
            // A null result means the drawable could not be written, so the user sees a
            // save-failed toast.
            if (localFile == null) {
                ToastUtils.showShort("图片保存失败");
            } else {
                MyUtils.savePicture(this, localFile);
            }
        }
    }

    @Override
    public void returnCommonData(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnSplashAdvertData(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnGetMemberInfo(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnGetConfigData(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnGetSysCustomerService(BaseDataBean baseDataBean) {
        // Only code "200" loads the image. Any other code leaves wx unchanged and shows nothing.
        if (baseDataBean.getCode().equals("200")) {
            Glide.with(this).load(baseDataBean.getData().getWxQr()).into(wx);
        }
    }

    @Override
    public void returnPayStatusInfo(BaseDataBean baseBean) {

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
