package com.xj.english_levelb.ui.main.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.xj.english_levelb.R;

/**
 * Shows the privacy policy shipped in the app's assets, in the user agreement's layout.
 */
public class PrivateFileWebActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_file;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_user_file_title)).setText(R.string.screens_privacy_policy);
        WebView webView = findViewById(R.id.webview_activity_mine_private);
        webView.loadUrl("file:///android_asset/privacy_policy.html");
        findViewById(R.id.iv_activity_login_back).setOnClickListener(v -> onBackPressed());
    }
}
