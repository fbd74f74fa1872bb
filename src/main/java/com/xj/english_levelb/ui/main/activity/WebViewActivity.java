/*
 * Shows a web page whose address comes from the "url" intent extra, with an optional title from
 * the "title" extra, in a ButterKnife-bound WebView.
 */
package com.xj.english_levelb.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.xj.english_levelb.R;
import com.xj.english_levelb.utils.StatusBarUtil;

public class WebViewActivity extends BaseActivity {


    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.webview_title)
    TextView title;


    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setLightStatusBar(this, true);
        // Without a "title" extra, the title view keeps whatever text the layout gives it.
        if (getIntent().hasExtra("title"))
            title.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Has the public View-argument form that XML onClick handlers use; no ButterKnife annotation
     * binds it.
     */
    public void webview_back(View view){
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initPresenter() {

    }


}
