/*
 * Binds OurActivity's version text view by id with a type check, and routes clicks on the back
 * view to click through a debouncing listener.
 */
package com.evdeto.maoer.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ioquulinstudio.maoer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OurActivity_ViewBinding implements Unbinder {
  public View backView;

  @UiThread
  public OurActivity_ViewBinding(final OurActivity target, View source) {
    target.tvAppVersion = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tvAppVersion, "field 'tvAppVersion'"), R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0){target.click(p0);}
    });
  }

  /**
   * Empty body: unbinding leaves the field and the listener in place.
   */
  @Override
  public void unbind() {

  }
}
