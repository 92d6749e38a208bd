/*
 * Lists the books that OtherBooksPresenter fetches for a type and sex passed in through the
 * launching Intent, and shows a title from the same Intent. start writes the three extras that
 * initData reads back. The presenter then answers through showBooks, showLoadError or
 * showEmptyState, and each switches ViewLoading to its content, error or empty layout. Tapping a
 * book opens StudyDescActivity with that book's id.
 */
package com.evdeto.maoer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.TagListCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.maoer.base.BaseActivity;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.evdeto.maoer.recyclerui.adapter.WholeBkAdapter;
import com.evdeto.maoer.remotes.OtherBooksData;
import com.evdeto.maoer.remotes.master.MasterBk;
import com.ioquulinstudio.maoer.R;

import app.listener.ClickDispatcher;

import mvp.BasePresenter;

import contract.OtherBooksContract;
import contract.OtherBooksView;

import app.book.presenter.OtherBooksPresenter;

public class TotalActivity extends BaseActivity implements OtherBooksView, TagListCallback {

  @BindView(R.id.recyclerTotal)
  public RecyclerView recyclerTotal;
  @BindView(R.id.loadingView)
  public ViewLoading loadingView;
  @BindView(R.id.tvTotalName)
  public TextView tvTotalName;

  public WholeBkAdapter adapter;
  public int sex;
  public String title;
  public int type;

  @Override
  public void showEmptyState() {
    loadingView.showLayout(loadingView.emptyLayoutId);
  }

  @Override
  public void initData() {
    // Missing extras fall back to 0 for type and sex and to null for the title, so these key
    // strings must match the ones written in start.
    type = getIntent().getIntExtra("KEY_TYPE", 0);
    sex = getIntent().getIntExtra("KEY_SEX", 0);
    title = getIntent().getStringExtra("KEY_TITLE");
    ((OtherBooksContract) presenter).loadOtherBooks(type, sex);
    loadingView.clickListener = new ClickDispatcher(this);
    loadingView.setEmptyText(getString(R.string.find_null_of_author));
    tvTotalName.setText(title);
  }

  @Override
  public void initView() {
    adapter = new WholeBkAdapter(this);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    recyclerTotal.setLayoutManager(manager);
    recyclerTotal.setAdapter(adapter);
  }

  @Override
  public BasePresenter createPresenter() {
    return new OtherBooksPresenter();
  }

  @Override
  public void showBooks(OtherBooksData result) {
    // A null result, a null list and an empty list all lead to the empty layout. Only a non-empty
    // list reaches the adapter; for example, a list of three books switches to content and hands
    // all three to setBooks.
    if (result == null || result.data == null || result.data.isEmpty()) {
      loadingView.showLayout(loadingView.emptyLayoutId);
    } else {
      loadingView.showLayout(loadingView.contentId);
      adapter.setBooks(result.data);
    }

  }

  @Override
  public void showLoadError() {
    loadingView.showLayout(loadingView.errorLayoutId);
  }

  public static void start(Context context, int type, int sex, String title) {
    Intent intent = new Intent(context, TotalActivity.class);
    intent.putExtra("KEY_TYPE", type);
    intent.putExtra("KEY_SEX", sex);
    intent.putExtra("KEY_TITLE", title);
    context.startActivity(intent);
  }

  @Override
  public void onMasterBkClick(MasterBk bk) {
    StudyDescActivity.start(this, bk._id);
  }

  @OnClick(R.id.ivBack)
  public void click(View v) {
    // Only ivBack is bound to this method, so the id check just guards against other callers.
    if (v.getId() == R.id.ivBack) {
      finish();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_total;
  }
}
