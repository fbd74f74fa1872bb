/*
 * Connects HelpActivity to its layout. The constructor finds the two EditText fields and the
 * confirm button under a root view, and the button's click calls clickConfirm. unbind() detaches
 * the listener and nulls the fields and this object's reference to the activity. It can run only
 * once.
 */
package com.xj.english_levelb.ui.main.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.english_levelb.R;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    private View helpConfirm;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not an EditText. The
        // quoted text names the field in that error.
        target.help = Utils.findRequiredViewAsType(source, R.id.et_help, "field 'help'", EditText.class);
        target.contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'contact'", EditText.class);
        helpConfirm = Utils.findRequiredView(source, R.id.help_confirm, "method 'clickConfirm'");
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself,
        // which keeps a double tap from submitting feedback twice.
        helpConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickConfirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpActivity target = this.target;
        // A second unbind fails here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.help = null;
        target.contact = null;

        // Removes the listener so the button no longer holds a reference to the activity.
        helpConfirm.setOnClickListener(null);
        helpConfirm = null;
    }
}
