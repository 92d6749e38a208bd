/*
 * Shows the subscribed books in a RecyclerView through SubscribeModifyAdapter and lets the user
 * check them one by one or all at once, keeping the cancel button's label in step with the
 * adapter's checked count. A remove request with nothing checked only shows a toast. Otherwise a
 * PromptDialog asks for confirmation and passes the result to a ConfirmRemoveAction built with
 * this activity.
 */
package com.evdeto.maoer.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.SubscribeModifyListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.maoer.base.BaseActivity;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.evdeto.maoer.recyclerui.adapter.SubscribeModifyAdapter;
import com.ioquulinstudio.maoer.R;

import app.storage.UiHandler;
import app.storage.JsonAssetLoader;

import task.PostedTask;

import action.ConfirmRemoveAction;

import app.ui.dialog.PromptDialog;

import mvp.BasePresenter;

public class SubscribeModifyActivity extends BaseActivity<BasePresenter> implements SubscribeModifyListener {

  /**
   * Count shown on the cancel button before anything is checked.
   */
  public static final int defaultCount = 0;

  @BindView(R.id.recyclerSubscribeModify)
  public RecyclerView recyclerSubscribeModify;
  @BindView(R.id.tvSelectTotal)
  public TextView tvSelectTotal;
  @BindView(R.id.cancelSubscribe)
  public TextView cancelSubscribe;
  @BindView(R.id.ivSelectBk)
  public ImageView ivSelectBk;
  @BindView(R.id.loadingView)
  public ViewLoading loading;

  public SubscribeModifyAdapter adapter;
  /**
   * Toggle state of the select-all control, flipped on each tap and pushed to both select-all
   * views and to the adapter.
   */
  public boolean allSelected;

  @Override
  public int getLayoutId() {
    return R.layout.activity_subcribe_modify;
  }

  @Override
  public BasePresenter createPresenter() {
    // This screen supplies no presenter.
    return null;
  }

  @Override
  public void initView() {
    adapter = new SubscribeModifyAdapter(this);
    recyclerSubscribeModify.setLayoutManager(new LinearLayoutManager(this));
    recyclerSubscribeModify.setAdapter(adapter);
    UiHandler.post(new PostedTask(this));

    // Sets the label before any adapter data arrives, so it first reads with a count of zero.
    updateCancelText(defaultCount);

    loading.setEmptyText(getString(R.string.subscribe_one_please));
  }

  @Override
  public void initData() {

  }

  @OnClick({R.id.back, R.id.tvSelectTotal, R.id.cancelSubscribe})
  public void click(View v) {
    switch (v.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.tvSelectTotal:
        // allSelected is tracked here rather than read from the adapter; the label update below
        // uses the adapter's own count.
        allSelected = !allSelected;
        ivSelectBk.setSelected(allSelected);
        tvSelectTotal.setSelected(allSelected);

        adapter.checkAllBooks(allSelected);
        updateCancelText(adapter.getCheckedCount());
        break;
      case R.id.cancelSubscribe:
        if (adapter == null) {
          return;
        }
        // A count of zero or less means nothing is checked and ends with a toast, so the dialog
        // opens only when at least one book is checked.
        if (adapter.getCheckedCount() <= 0) {
          JsonAssetLoader.showToast(R.string.check_one_please);
        } else {
          PromptDialog promptDialog = new PromptDialog(this);
          promptDialog.showTitle(R.string.remove_book_study);
          promptDialog.descText.setText(R.string.remove_book_study_desc);
          promptDialog.setCallback(new ConfirmRemoveAction(this));
          promptDialog.show();
        }
        break;
    }
  }

  public void updateCancelText(int checkedCount) {
    // String.format fills the resource's placeholder with the count, using the default locale; for
    // example, checking three books passes 3.
    cancelSubscribe.setText(String.format(getString(R.string.cancel_subscribe),checkedCount));
  }
}
