/*
 * Shows a web page in a full-screen WebView with JavaScript turned on. The URL comes from the
 * launching intent's "url" extra, and the back control returns through normal back handling.
 */
package com.xj.english_levelb.ui.main.activity;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.xj.english_levelb.R;
import com.xj.english_levelb.utils.StatusBarUtil;

public class ArticleReadActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initPresenter() {


    }

    @BindView(R.id.webview)
    WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // Makes the status bar translucent and uses dark status bar icons over the page.
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setLightStatusBar(this, true);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page address must be supplied by the caller as the "url" extra.
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
    }

    @OnClick(R.id.wv_back)
    public void wv_back() {
        onBackPressed();
    }

}
