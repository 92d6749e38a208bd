package com.evdeto.maoer.view.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.FragmentContract;

import butterknife.BindView;

import com.evdeto.maoer.base.BaseFragment;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.evdeto.maoer.recyclerui.adapter.SubscribeAdapter;
import com.evdeto.maoer.remotes.MoerBook;
import com.ioquulinstudio.maoer.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.book.presenter.ShelfPresenter;
import app.listener.ClickDispatcher;

import contract.SubscribePresenter;
import contract.SubscribeView;

import events.ReaderClosedEvent;

import mvp.BasePresenter;

/**
 * The shelf page: subscribed books, pinned first, with their update marks. It loads the shelf
 * (and the books' latest records) when created and reloads the stored list on every
 * ReaderClosedEvent. It shares the history page's layout: a list over a loading view.
 */
public class SubscribeFragment extends BaseFragment implements SubscribeView, FragmentContract {
	@BindView(R.id.recyclerPackScan)
	public RecyclerView recyclerSubscribe;

	@BindView(R.id.viewLoading)
	public ViewLoading loadingView;

	public SubscribeAdapter adapter;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_pack_scan;
	}

	@Override
	public BasePresenter createPresenter() {
		return new ShelfPresenter();
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		loadingView.setEmptyText(getString(R.string.subscribe_one_please));
		// Retry shows the loading layout and loads the shelf again.
		loadingView.clickListener = new ClickDispatcher(this);
		adapter = new SubscribeAdapter(this);
		recyclerSubscribe.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerSubscribe.setAdapter(adapter);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		loadingView.showLayout(loadingView.loadingLayoutId);
		((SubscribePresenter) presenter).loadBookshelf();
	}

	/**
	 * An empty shelf shows the empty layout with the text set in initView.
	 */
	@Override
	public void showBooks(List<MoerBook> books) {
		if (books == null || books.isEmpty()) {
			loadingView.showLayout(loadingView.emptyLayoutId);
			return;
		}
		loadingView.showLayout(loadingView.contentId);
		adapter.books = books;
		adapter.notifyDataSetChanged();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void reloadShelf(ReaderClosedEvent event) {
		((SubscribePresenter) presenter).reloadBookshelf();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Like the history page, registered from onCreate to onDestroy.
		EventBus.getDefault().register(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
