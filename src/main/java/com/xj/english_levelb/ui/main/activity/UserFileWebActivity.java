package com.xj.english_levelb.ui.main.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.xj.english_levelb.R;

/**
 * Shows the user agreement shipped in the app's assets.
 */
public class UserFileWebActivity extends BaseActivity {

    /**
     * Left for the view binding to assign; initView only uses it when it is set.
     */
    WebView wbPrivate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_file;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_user_file_title)).setText(titleRes());
        // The binding's lookup is optional, so the WebView may be missing.
        if (wbPrivate != null) {
            wbPrivate.loadUrl("file:///android_asset/" + page());
        }
    }

    /**
     * Subclasses override titleRes() and page() to show another asset document in this same
     * screen.
     */
    protected int titleRes() {
        return R.string.screens_user_agreement;
    }

    protected String page() {
        return "user_agreement.html";
    }

    public void back_user() {
        onBackPressed();
    }
}
