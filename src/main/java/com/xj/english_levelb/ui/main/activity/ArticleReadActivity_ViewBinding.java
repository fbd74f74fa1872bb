/*
 * ButterKnife binding for ArticleReadActivity. It finds the WebView and the back button in the
 * activity's view tree and routes the button's clicks to wv_back(). unbind() clears both
 * references so the activity can be released.
 */
package com.xj.english_levelb.ui.main.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.english_levelb.R;

public class ArticleReadActivity_ViewBinding implements Unbinder {
  private ArticleReadActivity target;

  private View wvBackView;

  @UiThread
  public ArticleReadActivity_ViewBinding(ArticleReadActivity target) {
    // Searches the whole window's decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleReadActivity_ViewBinding(final ArticleReadActivity target, View source) {
    this.target = target;

    // Throws with the quoted description if the id is missing or the view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // Replaces the layout's android:onClick handler, which only WebViewActivity defines.
    wvBackView = Utils.findRequiredView(source, R.id.wv_back, "method 'wv_back'");
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a double tap calls wv_back only once.
    wvBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wv_back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleReadActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    wvBackView.setOnClickListener(null);
    wvBackView = null;
  }
}
