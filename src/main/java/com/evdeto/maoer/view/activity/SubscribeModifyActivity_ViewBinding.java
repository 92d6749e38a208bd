/*
 * Fills the view fields of a SubscribeModifyActivity from the inflated root view and sends clicks
 * from the select-all text, the cancel button and the back view to the activity's click(View).
 * Each lookup is required, so a layout that lacks one of these ids, or gives one the wrong type,
 * throws IllegalStateException during construction and leaves the later fields unset. The three
 * clickable views are also held in this binder's public fields.
 */
package com.evdeto.maoer.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.ioquulinstudio.maoer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubscribeModifyActivity_ViewBinding implements Unbinder {
  @UiThread
  public SubscribeModifyActivity_ViewBinding(final SubscribeModifyActivity target, View source) {
    View view;
    target.recyclerSubscribeModify = Utils.castView(Utils.findRequiredView(source, R.id.recyclerSubscribeModify, "field 'recyclerSubscribeModify'"), R.id.recyclerSubscribeModify, "field 'recyclerSubscribeModify'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectTotal, "field 'tvSelectTotal' and method 'click'");
    target.tvSelectTotal = Utils.castView(view, R.id.tvSelectTotal, "field 'tvSelectTotal'", TextView.class);
    this.tvSelectTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);

      }
    });
    view = Utils.findRequiredView(source, R.id.cancelSubscribe, "field 'cancelSubscribe' and method 'click'");
    target.cancelSubscribe = Utils.castView(view, R.id.cancelSubscribe, "field 'cancelSubscribe'", TextView.class);
    this.cancelSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);

      }
    });
    target.ivSelectBk = Utils.castView(Utils.findRequiredView(source, R.id.ivSelectBk, "field 'ivSelectBk'"), R.id.ivSelectBk, "field 'ivSelectBk'", ImageView.class);
    // The activity field is named loading but the layout id is loadingView, so both names must
    // change together.
    target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loadingView, "field 'loading'"), R.id.loadingView, "field 'loading'", ViewLoading.class);
    // back has no field on the activity; it is looked up only to attach the listener that lets
    // click finish the screen.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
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

  public View tvSelectTotalView;

  public View cancelSubscribeView;

  public View backView;
}
