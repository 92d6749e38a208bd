/*
 * Shows recently read books from RecentBookStore, or an empty message when there are none.
 * initView creates the adapter and does the first load. refreshList reloads the whole list and
 * runs again whenever a BookChangedEvent is posted. The fragment registers with the default
 * EventBus in onCreate and unregisters in onDestroy, so events arrive only between those two
 * calls.
 */
package com.evdeto.maoer.view.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import callback.HistoryListener;

import butterknife.BindView;

import com.evdeto.maoer.base.BaseFragment;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.evdeto.maoer.recyclerui.adapter.HistoryAdapter;
import com.evdeto.maoer.remotes.MoerBook;
import com.ioquulinstudio.maoer.R;

import app.history.RecentBookStore;

import java.util.List;

import helper.HistoryLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.BookChangedEvent;

import mvp.BasePresenter;

public class PackScanFragment extends BaseFragment implements HistoryListener {
	@BindView(R.id.recyclerPackScan)
	public RecyclerView recyclerPackScan;

	@BindView(R.id.viewLoading)
	public ViewLoading viewLoading;

	public HistoryAdapter adapter;

	@Override
	public void initView(Bundle savedInstanceState) {
		viewLoading.setEmptyText(getString(R.string.nothing_book_counted));
		adapter = new HistoryAdapter(this);

		recyclerPackScan.setLayoutManager(new HistoryLayoutManager(this, getContext()));
		recyclerPackScan.setAdapter(adapter);

		refreshList();
	}

	public final void refreshList() {
		// Ignores events that arrive after onCreate but before initView has created the adapter
		// and bound the views.
		if (adapter == null) return;
		List<MoerBook> list = RecentBookStore.loadAll();
		// A null list and an empty list both show the empty layout, and the adapter keeps its
		// previous items.
		if (list != null && !list.isEmpty()) {
			viewLoading.showLayout(viewLoading.contentId);
			adapter.items = list;
			adapter.notifyDataSetChanged();
		} else {
			viewLoading.showLayout(viewLoading.emptyLayoutId);
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {

	}

	/**
	 * ThreadMode.MAIN delivers the event on the main thread, so refreshList can touch views
	 * whichever thread posted it.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void cleanScan(BookChangedEvent event) {
		refreshList();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_pack_scan;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Registers before super.onCreate, so events posted from then on are delivered.
		EventBus.getDefault().register(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public BasePresenter createPresenter() {
		return null;
	}
}
