package com.evdeto.maoer.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import download.task.DownloadAction;

import com.evdeto.maoer.base.BaseFragment;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.evdeto.maoer.recyclerui.adapter.ClassBkAdapter;
import com.evdeto.maoer.remotes.mastercate.ClassBkList;
import com.evdeto.maoer.remotes.mastercate.ClassBook;
import com.evdeto.maoer.view.activity.StudyDescActivity;
import com.ioquulinstudio.maoer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import helper.LoadMoreScrollListener;

import app.listener.ClickDispatcher;

import contract.ClassBkView;
import contract.ClassBkPresenter;

import app.book.presenter.ClassBkPresenterImpl;

import callback.ClassListener;

import mvp.BasePresenter;

/**
 * Lists the books of one category in a paged RecyclerView and opens a book's detail screen on tap.
 * setQuery stores the category, sort type and order, and must run before initData, which asks
 * ClassBkPresenter for the first page starting at 0. Results arrive in onBooksLoaded, which
 * appends them to books, the same list the adapter displays. Further pages come through the
 * load-more listeners added in initView, and pull-to-refresh is turned off.
 */
public class ClassBkFragment extends BaseFragment implements ClassBkView, ClassListener {

    /**
     * Backing list that is handed to the adapter as its items, so changes here are what the list
     * shows after a notify.
     */
    public List<ClassBook> books = new ArrayList<>();
    public ClassBkAdapter adapter;
    public LinearLayoutManager layoutManager;

    @BindView(R.id.recyclerClassBk)
    public RecyclerView recyclerClassBk;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewLoading)
    public ViewLoading viewLoading;

    public String category;
    public String tag = "";
    /**
     * Running count of books received, not a page index; it is reset to 0 on refresh.
     */
    public int page = 0;
    public int pageSize = 20;
    public String sortType = "renqi";
    public boolean ascending;

    @Override
    public BasePresenter createPresenter() {
        return new ClassBkPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_master_class_bks;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewLoading.clickListener = new ClickDispatcher(this);

        // The adapter, layout manager and scroll listener are created only while adapter is null,
        // so repeated initView calls don't add more scroll listeners.
        if (adapter == null) {
            adapter = new ClassBkAdapter(this);
            recyclerClassBk.setAdapter(adapter);
            layoutManager = new LinearLayoutManager(getContext());
            recyclerClassBk.setLayoutManager(layoutManager);
            recyclerClassBk.addOnScrollListener(new LoadMoreScrollListener(this));
        }

        refreshLayout.setNestedScrollingEnabled(true);
        // Only load-more stays enabled, and DownloadAction handles the load-more gesture.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new DownloadAction(this));
    }

    public void setQuery(String category, String sortType, boolean ascending) {
        this.category = category;
        this.sortType = sortType;
        this.ascending = ascending;
    }

    /**
     * The boolean becomes an int flag: ascending sends 0 and descending sends 1. The start is 0
     * and isRefresh is false, so the first response is appended to an empty list.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ((ClassBkPresenter) presenter).loadBooks(ascending ? 0 : 1, sortType, category, tag, 0, pageSize, false);
    }

    @Override
    public void onBooksLoaded(ClassBkList classBkList, boolean isRefresh) {
        viewLoading.showLayout(viewLoading.contentId);
        // The load-more spinner is stopped before the early return, so a null or empty response
        // still ends the loading state.
        refreshLayout.finishLoadMore();

        // A null or empty response leaves the current list and the counter unchanged.
        if (classBkList == null || classBkList.books == null || classBkList.books.isEmpty()) {
            return;
        }
        //refresh clear data
        if (isRefresh) {
            // On refresh, both books and any separate adapter list are cleared, so the new page
            // replaces the old rows instead of extending them.
            page = 0;
            books.clear();
            if (adapter.items != null) {
                adapter.items.clear();
            }
        }

        // page grows by the number of books received, e.g. from 0 to 20 after a 20-book response.
        page += classBkList.books.size();
        books.addAll(classBkList.books);
        if (books.isEmpty()) {
            viewLoading.showLayout(viewLoading.emptyLayoutId);
            return;
        }

        viewLoading.showLayout(viewLoading.contentId);
        // The adapter shares this list. For example, after two 20-book responses it shows 40 rows
        // and page is 40.
        adapter.items = books;
        adapter.notifyDataSetChanged();
        if (isRefresh) {
            // After a refresh the list jumps back to the top so that the first new item is
            // visible.
            recyclerClassBk.scrollToPosition(0);
        }
    }

    @Override
    public void showError() {
        viewLoading.showLayout(viewLoading.errorLayoutId);
    }

    @Override
    public void showEmpty() {
        viewLoading.showLayout(viewLoading.emptyLayoutId);
    }

    @Override
    public void onClassBookClick(ClassBook book) {
        StudyDescActivity.start(getContext(), book._id);
    }
}
