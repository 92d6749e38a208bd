/*
 * Shows a list of books for one tag, sort order and sex filter. The list loads from
 * MasterBkPresenter and grows in batches through load-more. The presenter answers through
 * showBooks, showEmpty or showError, and each of these switches ViewLoading's layouts. showBooks
 * keeps books as the list the adapter displays and keeps page as the running count of books
 * received. Call setFilter before initData runs; otherwise tag is null, the sort is "renqi" and
 * sexFlag is false. Tapping a row opens StudyDescActivity for that book.
 */
package com.evdeto.maoer.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClassListener;

import butterknife.BindView;

import com.evdeto.maoer.base.BaseFragment;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.evdeto.maoer.recyclerui.adapter.BkTagAdapter;
import com.evdeto.maoer.remotes.mastercate.ClassBkList;
import com.evdeto.maoer.remotes.mastercate.ClassBook;
import com.evdeto.maoer.view.activity.StudyDescActivity;
import com.ioquulinstudio.maoer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import helper.LoadMoreScrollListener;

import app.listener.ClickDispatcher;

import mvp.BasePresenter;

import contract.IMasterBkPresenter;
import contract.IMasterBkView;

import app.book.presenter.MasterBkPresenter;

import download.task.DownloadAction;

public class MasterTagFragment extends BaseFragment implements IMasterBkView, ClassListener {
    /**
     * Used only in initData's first loadBooks call, in the argument slot before pageSize.
     */
    public static final int INITIAL_STATE = 0;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerClassBk)
    public RecyclerView shuList;

    @BindView(R.id.viewLoading)
    public ViewLoading viewLoading;

    public BkTagAdapter adapter;

    /**
     * Default sort, kept when setFilter is never called.
     */
    public String sortType = "renqi";
    public String tag;
    /**
     * Inverted when sent: true sends 0 to loadBooks and false sends 1.
     */
    public boolean sexFlag;

    /**
     * After the first non-empty batch this same list becomes adapter.items, so the fragment and
     * the adapter share one list.
     */
    public List<ClassBook> books = new ArrayList<>();

    public int page = 0;

    public int pageSize = 20;

    public LinearLayoutManager layoutManager;

    public void setFilter(String tag, String sort, boolean sexFlag) {
        this.tag = tag;
        this.sortType = sort;
        this.sexFlag = sexFlag;
    }

    /**
     * Issues the first request with the sex value derived from sexFlag, the chosen sort and tag,
     * INITIAL_STATE, a pageSize of 20 and a final false flag.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ((IMasterBkPresenter) presenter).loadBooks(!sexFlag ? 1 : 0,
                sortType, tag, INITIAL_STATE, pageSize, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_master_tag;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewLoading.clickListener = new ClickDispatcher(this);

        // Runs only while adapter is still null, so a second initView on the same instance does
        // not add another LoadMoreScrollListener.
        if (adapter == null) {
            adapter = new BkTagAdapter(this);
            shuList.setAdapter(adapter);

            layoutManager = new LinearLayoutManager(getContext());
            shuList.setLayoutManager(layoutManager);

            shuList.addOnScrollListener(new LoadMoreScrollListener(this));
        }

        refreshLayout.setNestedScrollingEnabled(true);
        // Pull-to-refresh is turned off; only load-more is active, and DownloadAction handles it.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new DownloadAction(this));
    }

    @Override
    public BasePresenter createPresenter() {
        return new MasterBkPresenter();
    }

    @Override
    public void onClassBookClick(ClassBook book) {
        // Opens the detail screen using only the book's _id.
        StudyDescActivity.start(getContext(), book._id);
    }

    @Override
    public void showBooks(ClassBkList booklist, boolean refresh) {
        // The content layout is shown even when the batch turns out to be null or empty.
        viewLoading.showLayout(viewLoading.contentId);
        // Ends the load-more spinner whatever the batch contains.
        refreshLayout.finishLoadMore();
        // A null list or an empty batch changes nothing else: books, page and the adapter rows
        // stay as they were, so an empty refresh keeps the old rows.
        if (booklist != null) {
            if (booklist.books != null && !booklist.books.isEmpty()) {
                if (refresh) {
                    // On refresh the counter returns to 0 and both lists are emptied before the
                    // new batch is appended.
                    page = 0;
                    books.clear();
                    if (adapter.items != null) {
                        adapter.items.clear();
                    }
                }
                // page grows by the number of books received, so it works as an offset rather than
                // a page index. For example, a refresh that returns 20 books gives 0 + 20 = 20.
                page = page + (booklist.books.size());

                books.addAll(booklist.books);
                if (books.isEmpty()) {
                    viewLoading.showLayout(viewLoading.emptyLayoutId);
                } else {
                    viewLoading.showLayout(viewLoading.contentId);
                    // Reassigning the shared list and calling notifyDataSetChanged redraws every
                    // row, not just the appended ones.
                    adapter.items = books;
                    adapter.notifyDataSetChanged();

                    if (refresh) {
                        // Only a refresh jumps back to the top; appended batches keep the current
                        // scroll position.
                        shuList.scrollToPosition(0);
                    }
                }
            }
        }
    }

    @Override
    public void showError() {
        viewLoading.showLayout(viewLoading.errorLayoutId);
    }

    @Override
    public void showEmpty() {
        // Books and adapter rows are kept; only the spinner and the visible layout change.
        refreshLayout.finishLoadMore();
        viewLoading.showLayout(viewLoading.emptyLayoutId);
    }
}
