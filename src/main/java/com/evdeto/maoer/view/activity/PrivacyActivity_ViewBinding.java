/*
 * Binds PrivacyActivity's views by hand in the constructor: the required viewPolicy view is looked
 * up and cast to LinearLayout, and the back view gets a debounced click listener that forwards to
 * clickItem. If the layout lacks either id, findRequiredView throws while the binding is being
 * built.
 */
package com.evdeto.maoer.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ioquulinstudio.maoer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrivacyActivity_ViewBinding implements Unbinder {

    @UiThread
    public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
        target.viewPolicy = Utils.castView(Utils.findRequiredView(source, R.id.viewPolicy,
                "field 'viewPolicy'"), R.id.viewPolicy, "field 'viewPolicy'",
                LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.back, "method 'clickItem'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickItem(v);
            }
        });
    }

    /**
     * Holds the back view that received the click listener.
     */
    public View backView;

    @Override
    public void unbind() {

    }
}
