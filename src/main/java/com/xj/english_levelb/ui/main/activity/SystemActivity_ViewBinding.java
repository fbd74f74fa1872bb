/*
 * Wires the two clickable views of a SystemActivity to its handlers. Construction looks up the
 * download item and the back icon, attaches debounced click listeners that call downloadSys and
 * back, and keeps both views so unbind can detach them. Construct it on the UI thread after the
 * layout is set, and call unbind only once.
 */
package com.xj.english_levelb.ui.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.english_levelb.R;

public class SystemActivity_ViewBinding implements Unbinder {
  private SystemActivity target;

  private View view7f0a00f2;

  private View view7f0a0356;

  @UiThread
  public SystemActivity_ViewBinding(SystemActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemActivity_ViewBinding(final SystemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.item_sys_download is absent from the layout; the quoted text names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.item_sys_download, "method 'downloadSys'");
    view7f0a00f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadSys();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_system_back, "method 'back'");
    view7f0a0356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a00f2.setOnClickListener(null);
    view7f0a00f2 = null;
    view7f0a0356.setOnClickListener(null);
    view7f0a0356 = null;
  }
}
