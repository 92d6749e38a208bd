package com.evdeto.maoer.view.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.ioquulinstudio.maoer.R;

import binding.OnViewClickListener;
import binding.ViewFinder;

/**
 * Looks up views in the source view. Every ID used here must be present there.
 */
public class ItemsRankActivity_ViewBinding implements Unbinder {
  public View backView;

  @UiThread
  public ItemsRankActivity_ViewBinding(final ItemsRankActivity target, View source) {
    target.loadingView = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'", ViewLoading.class);
    target.rankListItems = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.recyclerRankBks, "field 'rankListItems'"), R.id.recyclerRankBks, "field 'rankListItems'", RecyclerView.class);
    View view;
    // ivBack is looked up only for clicks. It is kept in backView, and taps are forwarded to
    // onContentClick.
    view = ViewFinder.findRequiredView(source, R.id.ivBack, "method 'onContentClick'");
    backView = view;
    view.setOnClickListener(new OnViewClickListener() {
      @Override
      public void doClick(View p0){target.onContentClick(p0);}
    });
  }

  

  

  @Override
  public void unbind() {

  }
}
