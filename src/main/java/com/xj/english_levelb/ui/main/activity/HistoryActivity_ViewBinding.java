/*
 * Connects HistoryActivity's RecyclerView and empty-state TextView to views found by id under a
 * root view, and throws if either is missing or has the wrong type. unbind() nulls both fields and
 * this object's activity reference. A second call throws.
 */
package com.xj.english_levelb.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xj.english_levelb.R;

public class HistoryActivity_ViewBinding implements Unbinder {
    private HistoryActivity target;

    @UiThread
    public HistoryActivity_ViewBinding(HistoryActivity target) {
        // Uses the window's decor view as the root for both lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        this.target = target;

        target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_xxtj, "field 'rv_history'", RecyclerView.class);
        target.history_null = Utils.findRequiredViewAsType(source, R.id.history_null, "field 'history_null'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryActivity target = this.target;
        // Fails on a second unbind, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_history = null;
        target.history_null = null;
    }
}
