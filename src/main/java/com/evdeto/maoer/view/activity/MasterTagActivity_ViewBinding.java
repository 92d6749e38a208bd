/*
 * Binds MasterTagActivity's tab layout, pager, category title and loading view by id, checking
 * each type. Back-button clicks go to clickItem through a debouncing listener that ignores rapid
 * repeat taps.
 */
package com.evdeto.maoer.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.MaoerTabLayout;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.ioquulinstudio.maoer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MasterTagActivity_ViewBinding implements Unbinder {
  public View backView;

  @UiThread
  public MasterTagActivity_ViewBinding(final MasterTagActivity target, View source) {
    target.cateMasterTab = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.cateMasterTab, "field 'cateMasterTab'"), R.id.cateMasterTab, "field 'cateMasterTab'", MaoerTabLayout.class);
    target.cateMasterBkPager = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.cateMasterBkPager, "field 'cateMasterBkPager'"), R.id.cateMasterBkPager, "field 'cateMasterBkPager'", ViewPager.class);
    target.tvCateName = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tvCateName, "field 'tvCateName'"), R.id.tvCateName, "field 'tvCateName'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'", ViewLoading.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickItem'");
    // Holds the back view that received the listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0){target.clickItem(p0);}
    });
  }

  

  

  /**
   * Empty: the activity's fields and the back listener stay set after unbinding.
   */
  @Override
  public void unbind() {

  }
}
