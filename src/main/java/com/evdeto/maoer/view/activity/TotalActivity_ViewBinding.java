/*
 * Fills TotalActivity's list, loading and title fields from the inflated root view and forwards
 * ivBack clicks to its click(View), which closes the screen. A missing id or a mismatched view
 * type throws IllegalStateException during construction. The back view has no field on the
 * activity and is held only in this binder's backView field. Its listener ignores a click that
 * follows another bound click too quickly.
 */
package com.evdeto.maoer.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.ioquulinstudio.maoer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TotalActivity_ViewBinding implements Unbinder {
  @UiThread
  public TotalActivity_ViewBinding(final TotalActivity target, View source) {
    View view;
    target.recyclerTotal = Utils.castView(Utils.findRequiredView(source, R.id.recyclerTotal, "field 'recyclerTotal'"), R.id.recyclerTotal, "field 'recyclerTotal'", RecyclerView.class);
    target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'", ViewLoading.class);
    target.tvTotalName = Utils.castView(Utils.findRequiredView(source, R.id.tvTotalName, "field 'tvTotalName'"), R.id.tvTotalName, "field 'tvTotalName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'click'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);

      }
    });
  }

  @Override
  public void unbind() {

  }

  public View backView;
}
