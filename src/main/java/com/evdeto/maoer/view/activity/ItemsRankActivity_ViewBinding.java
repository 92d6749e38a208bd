/*
 * Binds ItemsRankActivity's loading view and rank list by id, checks their types and stores them
 * in the activity's fields. It also routes back-button clicks to onContentClick through a
 * debouncing listener.
 */
package com.evdeto.maoer.view.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.ioquulinstudio.maoer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ItemsRankActivity_ViewBinding implements Unbinder {
  public View backView;

  @UiThread
  public ItemsRankActivity_ViewBinding(final ItemsRankActivity target, View source) {
    target.loadingView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'", ViewLoading.class);
    target.rankListItems = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.recyclerRankBks, "field 'rankListItems'"), R.id.recyclerRankBks, "field 'rankListItems'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onContentClick'");
    // Keeps the back view that received the listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0){target.onContentClick(p0);}
    });
  }

  

  

  /**
   * Empty body: calling it leaves the activity's fields and the click listener in place.
   */
  @Override
  public void unbind() {

  }
}
