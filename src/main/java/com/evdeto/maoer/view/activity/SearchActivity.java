/*
 * Runs the book search screen, which holds a hot-books grid, search history shown as tags, live
 * keyword matches and a full result list, all switched by visibility inside one layout. initData
 * asks the presenter for hot data using the KEY_SEX extra. Results come back through the
 * SearchViewContract methods showSearchResult, showMatch, showEveryBooks, showError,
 * showSearchError and showEmpty. A search starts from a history tag or from the search icon
 * through searchKeyword. Each path stores the keyword, adds it to the StudyBackTool history,
 * redraws the tags and calls loadEveryBooks. Whether results appear in showEveryBooks also depends
 * on stored preferences and AdTiming.
 */
package com.evdeto.maoer.view.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import callback.BkSearchCallback;
import callback.BookListCallback;
import callback.TagListCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.maoer.base.BaseActivity;
import com.evdeto.maoer.custom.layouttags.Tag;
import com.evdeto.maoer.custom.layouttags.TagViewGroup;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.evdeto.maoer.recyclerui.adapter.BkSearchAdapter;
import com.evdeto.maoer.recyclerui.adapter.MatcherAdapter;
import com.evdeto.maoer.recyclerui.adapter.WholeBkAdapter;
import com.evdeto.maoer.remotes.master.MasterBk;
import com.evdeto.maoer.remotes.mastercate.EveryBkData;
import com.evdeto.maoer.remotes.searching.MatcherBean;
import com.evdeto.maoer.remotes.searching.SearchBkBean;
import com.ioquulinstudio.maoer.R;

import app.storage.AdTiming;
import app.storage.JsonAssetLoader;
import app.storage.PrefsManager;

import callbacks.SearchClickListener;
import callbacks.SearchEditorActionListener;
import callbacks.SearchLayoutManager;
import callbacks.SearchListLayoutManager;
import callbacks.SearchTextWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.storage.StudyBackTool;

import mvp.BasePresenter;

import contract.Presenter;
import contract.SearchViewContract;

import app.book.presenter.SearchPresenter;

public class SearchActivity extends BaseActivity implements SearchViewContract, BkSearchCallback, BookListCallback, View.OnClickListener, TagListCallback {

    /**
     * Zero. It is the fallback for the KEY_SEX extra and the MAOER_FIND preference, and the
     * listener mode set in initViews.
     */
    public final static int defaultValue = 0;

    @BindView(R.id.etSearchBk)
    public EditText etSearchBk;
    @BindView(R.id.ivSearchClear)
    public ImageView ivSearchClear;
    @BindView(R.id.ivSearchIcon)
    public ImageView ivSearchIcon;
    @BindView(R.id.recyclerBkHot)
    public RecyclerView recyclerBkHot;
    @BindView(R.id.recyclerBooks)
    public RecyclerView recyclerBooks;
    @BindView(R.id.listHistory)
    public RecyclerView listHistory;
    @BindView(R.id.loadingView)
    public ViewLoading loadingView;
    @BindView(R.id.tvClearHistory)
    public TextView tvClearHistory;
    @BindView(R.id.tagHistory)
    public TagViewGroup tagHistory;
    @BindView(R.id.tvHistoryNull)
    public TextView tvHistoryNull;
    @BindView(R.id.searchParent)
    public View searchParent;
    public MatcherAdapter matcherAdapter;
    public BkSearchAdapter bkSearchAdapter;
    /**
     * Read from the KEY_SEX intent extra in initData and sent again on every hot-data reload
     * through onClick.
     */
    public int sexType;
    public WholeBkAdapter wholeBkAdapter;
    /**
     * The last searched keyword. showEveryBooks hands it to the result adapter, so it has to be
     * set before loadEveryBooks is called.
     */
    public String keyword;
    /**
     * The full hot list from the last showSearchResult, which the refresh button picks from again.
     * It starts empty, so a refresh before data arrives hands the adapter an empty list.
     */
    public List<MasterBk> bkList = new ArrayList<>();
    public boolean fromHistory = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_searching;
    }

    @Override
    public void initViews() {
        AdManager.getInstance().showMainInterstitial(this, "");

        etSearchBk.addTextChangedListener(new SearchTextWatcher(this));
        etSearchBk.setOnEditorActionListener(new SearchEditorActionListener(this));
        if (etSearchBk != null) {
            // Request focus to make EditText focused
            etSearchBk.setFocusable(true);
            etSearchBk.setFocusableInTouchMode(true);
            etSearchBk.requestFocus();
            // Force the keyboard to show
            InputMethodManager imm = (InputMethodManager) etSearchBk.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // SHOW_FORCED makes the keyboard always show up
                imm.showSoftInput(etSearchBk, InputMethodManager.SHOW_FORCED);
            }
        }

        // Three lists share the screen: recyclerBkHot shows hot books, recyclerBooks shows full
        // search results and listHistory shows keyword matches.
        wholeBkAdapter = new WholeBkAdapter(this);
        SearchListLayoutManager layoutManager = new SearchListLayoutManager(this, this);
        recyclerBkHot.setLayoutManager(layoutManager);
        recyclerBkHot.setAdapter(wholeBkAdapter);
        // The tags are drawn before the other adapters exist; refreshHistoryTags touches only the
        // history views.
        this.refreshHistoryTags();
        bkSearchAdapter = new BkSearchAdapter(this, this);
        LinearLayoutManager booksLayoutManager = new LinearLayoutManager(this);
        recyclerBooks.setLayoutManager(booksLayoutManager);
        recyclerBooks.setAdapter(bkSearchAdapter);
        matcherAdapter = new MatcherAdapter(this);
        SearchLayoutManager matchLayoutManager = new SearchLayoutManager(this, this);
        listHistory.setLayoutManager(matchLayoutManager);
        listHistory.setAdapter(matcherAdapter);

        loadingView.setEmptyText(getString(R.string.find_null_of_author));
        // initData assigns a new listener with mode 1 to this same field, so whichever assignment
        // runs last is the one in effect.
        loadingView.clickListener = new SearchClickListener(this, defaultValue);
        // A tag tap repeats the steps of searchKeyword. It also hides the keyboard, fills the box
        // with the tag text, puts the caret at its end and shows the loading layout.
        tagHistory.setOnTagClickListener(new Tag.TagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                fromHistory = true;
                JsonAssetLoader.hideKeyboard(etSearchBk);
                etSearchBk.setText(text);
                etSearchBk.setSelection(text.length());
                loadingView.showLayout(loadingView.loadingLayoutId);
                loadingView.setVisibility(View.VISIBLE);
                searchParent.setVisibility(View.GONE);
                listHistory.setVisibility(View.GONE);
                keyword = text;
                // The history is updated before the request, so the tapped tag is stored again and
                // the tag row is redrawn at once.
                StudyBackTool.addSearchHistory(text);
                SearchActivity.this.refreshHistoryTags();
                ((Presenter) presenter).loadEveryBooks(text);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagChanged(int tagCount) {

            }
        });
    }

    /**
     * Stores the full hot list and shows ten random books from it. With fewer than ten books,
     * pickRandomBooks returns the whole list unchanged; with exactly ten, the same ten come back
     * in random order.
     */
    @Override
    public void showSearchResult(SearchBkBean data) {
        loadingView.showLayout(loadingView.contentId);
        bkList = data.data;
        wholeBkAdapter.books = pickRandomBooks(bkList, 10);
        wholeBkAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEveryBooks(EveryBkData data, String name) {
        // If AdTiming reports unlocked, isRemoveAdsFind stays false. Otherwise MAOER_FIND decides:
        // a positive N opens a window of N days from AdTiming.getEnterTime, zero makes the flag
        // true, and a negative value leaves it false.
        int findValue = PrefsManager.getInstance().preferences.getInt("MAOER_FIND", defaultValue);
        boolean isRemoveAdsFind = false;
        if (!AdTiming.isUnlocked()) {
            if (findValue > 0) {
                long maoerFindInterval = AdTiming.getEnterTime();
                // Example: MAOER_FIND = 2 gives 2 × 86,400,000 = 172,800,000 ms, so the flag is
                // true within 48 hours of the enter time. Because of abs(), an enter time in the
                // future is measured the same way.
                long findMillis = 86400000L * findValue;
                long realInterval = Math.abs(System.currentTimeMillis() - maoerFindInterval);
                isRemoveAdsFind = realInterval <= findMillis;
            } else if (findValue == defaultValue) {
                isRemoveAdsFind = true;
            } else {
                isRemoveAdsFind = false;
            }
        }

        loadingView.showLayout(loadingView.contentId);
        boolean isFreeDay = PrefsManager.getInstance().preferences.getBoolean("MAOER_FIND_ALL", false);
        // Results appear only when the list is non-empty, MAOER_FIND_ALL is true and
        // isRemoveAdsFind is false; in every other case the empty layout is shown.
        if (data == null || data.books == null || data.books.isEmpty() || !isFreeDay || isRemoveAdsFind) {
            loadingView.showLayout(loadingView.emptyLayoutId);
        } else {
            loadingView.setVisibility(View.VISIBLE);
            searchParent.setVisibility(View.GONE);
            listHistory.setVisibility(View.GONE);
            loadingView.showLayout(loadingView.contentId);
            bkSearchAdapter.items = data.books;
            bkSearchAdapter.notifyDataSetChanged();
            // The list is scrolled back to the first item, so each new result set starts from the
            // top.
            recyclerBooks.scrollToPosition(0);
            bkSearchAdapter.keyword = keyword;
        }
    }

    /**
     * 关键字匹配的书籍列表
     *
     * @param data
     * @param keyword
     */
    @Override
    public void showMatch(MatcherBean data, String keyword) {
        // A null or empty match list returns early and leaves the current views unchanged.
        // Otherwise the match list and search area are shown and the loading view is hidden.
        if (data == null || data.data == null || data.data.isEmpty()) {
            return;
        }
        searchParent.setVisibility(View.VISIBLE);
        listHistory.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        matcherAdapter.keyword = keyword;
        matcherAdapter.items = data.data;
        matcherAdapter.notifyDataSetChanged();
    }

    /**
     * Both error callbacks show the same error layout of the loading view.
     */
    @Override
    public void showError() {
        loadingView.showLayout(loadingView.errorLayoutId);
    }

    @Override
    public void showSearchError() {
        loadingView.showLayout(loadingView.errorLayoutId);
    }

    @Override
    public void onMasterBkClick(MasterBk bkBean) {
        // Opens the detail screen by the clicked book's _id.
        StudyDescActivity.start(this, bkBean._id);
    }

    @Override
    public BasePresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void initData() {
        sexType = getIntent().getIntExtra("KEY_SEX", defaultValue);
        // The loading layout is shown before doSearchData, so it stays up until a result or error
        // callback switches the layout.
        loadingView.showLayout(loadingView.loadingLayoutId);
        ((Presenter) presenter).doSearchData(sexType);
        loadingView.clickListener = new SearchClickListener(this, 1);
    }

    @OnClick({R.id.ivBack, R.id.tvClearHistory, R.id.ivSearchIcon, R.id.tvUpdateHot, R.id.ivSearchClear})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvClearHistory) {
            // Clears the stored history and resets the tag row and both labels by hand, matching
            // the empty branch of refreshHistoryTags.
            StudyBackTool.setSearchHistory(null);
            tagHistory.setTags(new ArrayList<String>());
            tvClearHistory.setVisibility(View.GONE);
            tvHistoryNull.setVisibility(View.VISIBLE);
        } else if (id == R.id.ivSearchIcon) {
            // Input made only of whitespace trims to empty and is ignored, so no search starts and
            // no history entry is added.
            String content = etSearchBk.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                loadingView.showLayout(loadingView.loadingLayoutId);
                searchKeyword(content);
            }
        } else if (id == R.id.tvUpdateHot) {
            // Shows a new random pick of ten from bkList already in memory, without asking the
            // presenter.
            if (wholeBkAdapter != null) {
                wholeBkAdapter.books = pickRandomBooks(bkList, 10);
                wholeBkAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.ivSearchClear) {
            etSearchBk.setText("");
        }
    }

    /**
     * Picks count distinct books by index without replacement, undoing the loop step with i--
     * whenever an index repeats. The input list itself is returned when it is null or empty, when
     * count is 0, or when count exceeds the size; for example, 7 books with count 10 returns all 7
     * in their order. A negative count takes the count <= 1 branch and yields one book.
     */
    public List<MasterBk> pickRandomBooks(List<MasterBk> all, int count) {
        if (all == null || all.isEmpty() || count == 0 || count > all.size()) {
            return all;
        }

        Random random = new Random();
        List<Integer> existIndex = new ArrayList<>();
        List<MasterBk> result = new ArrayList<>();

        if (count <= 1) {
            result.add(all.get(random.nextInt(all.size())));
        } else {
            // The ceiling of an int is the same value, so the loop adds exactly count books.
            double size = Math.ceil(count);
            for (int i = 0; i < size; i++) {
                int index = random.nextInt(all.size());
                // The loop always ends, because until count books are taken some index is still
                // unused; when count equals the size, the last picks may repeat many times before
                // finding it.
                if (!existIndex.contains(index)) {
                    existIndex.add(index);
                    result.add(all.get(index));
                } else {
                    i--;
                }
            }
        }

        return result;
    }

    /**
     * A null or empty history shows the no-history label and an empty tag row. Otherwise the clear
     * button is shown with the stored tags.
     */
    public final void refreshHistoryTags() {
        List<String> tags = StudyBackTool.getSearchHistory();
        if (tags == null || tags.isEmpty()) {
            tvHistoryNull.setVisibility(View.VISIBLE);
            tvClearHistory.setVisibility(View.GONE);
            tagHistory.setTags(new ArrayList<String>());
        } else {
            tvClearHistory.setVisibility(View.VISIBLE);
            tvHistoryNull.setVisibility(View.GONE);
            tagHistory.setTags(tags);
        }
    }

    /**
     * Records the keyword, shows the result area and refreshes the tags before the presenter
     * request, in the same order as a tag tap, whatever the keyword.
     */
    public final void searchKeyword(String keyword) {
        this.keyword = keyword;
        loadingView.setVisibility(View.VISIBLE);
        searchParent.setVisibility(View.GONE);
        listHistory.setVisibility(View.GONE);
        StudyBackTool.addSearchHistory(keyword);
        this.refreshHistoryTags();
        ((Presenter) presenter).loadEveryBooks(keyword);
    }

    /**
     * Back first clears a non-blank search box. Only once the box is blank does a press leave the
     * screen.
     */
    @Override
    public void onBackPressed() {
        String content = etSearchBk.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            etSearchBk.setText("");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showEmpty() {
        loadingView.showLayout(loadingView.emptyLayoutId);
    }

    /**
     * Click callback for views using this activity as their listener: reloads hot data for the
     * stored sexType.
     */
    @Override
    public void onClick(View v) {
        ((Presenter) this.presenter).doSearchData(sexType);
    }

}
