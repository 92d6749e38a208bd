/*
 * Builds a home screen of book sections: a banner, a three-column grid, a horizontal row and a
 * vertical list, all loaded by MasterBksPresenter for the current sex value. loadAll fires the
 * banner, master-list and rank requests together, and their callbacks fill the adapters and the
 * banner. checkAllLoaded counts finished parts and, at three, stops the refresh spinner and shows
 * content, while onMasterLoaded also shows content or an error on its own. pickRandom draws random
 * subsets for two sections. Taps on section links start listing activities, and a tapped book
 * opens its detail screen.
 */
package com.evdeto.maoer.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import callbacks.ShowLoadedTask;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import callback.LoadListener;
import callback.MasterHotListener;
import callback.TagListCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.maoer.base.BaseFragment;
import com.evdeto.maoer.custom.MaoerTabLayout;
import com.evdeto.maoer.custom.banner.Banner;
import com.evdeto.maoer.custom.banner.indicator.RectangleIndicator;
import com.evdeto.maoer.custom.banner.util.BannerLifecycleObserverAdapter;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.evdeto.maoer.recyclerui.adapter.BannerImageAdapter;
import com.evdeto.maoer.recyclerui.adapter.MasterHotAdapter;
import com.evdeto.maoer.recyclerui.adapter.WholeBkAdapter;
import com.evdeto.maoer.recyclerui.adapter.YearNewAdapter;
import com.evdeto.maoer.remotes.master.BannerBean;
import com.evdeto.maoer.remotes.master.BannerItem;
import com.evdeto.maoer.remotes.master.MasterBean;
import com.evdeto.maoer.remotes.master.MasterBk;
import com.evdeto.maoer.remotes.masterrank.RankItemsData;
import com.evdeto.maoer.view.activity.CateMasterActivity;
import com.evdeto.maoer.view.activity.ItemsRankActivity;
import com.evdeto.maoer.view.activity.StudyDescActivity;
import com.evdeto.maoer.view.activity.TotalActivity;
import com.ioquulinstudio.maoer.R;

import app.storage.JsonAssetLoader;
import app.storage.UiHandler;

import app.listener.ClickDispatcher;

import app.book.presenter.MasterBksPresenterImpl;

import contract.MasterBksPresenter;
import contract.MasterBksView;

import com.evdeto.maoer.custom.banner.indicator.BannerIndicator;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MasterBksFragment extends BaseFragment
        implements MasterBksView, TagListCallback,SwipeRefreshLayout.OnRefreshListener,LoadListener, MasterHotListener {

    @BindView(R.id.banner) public Banner banner;
    @BindView(R.id.recyclerDay) public RecyclerView recyclerDay;
    @BindView(R.id.holeNetSearch) public RecyclerView holeNetSearch;
    @BindView(R.id.loadingView) public ViewLoading loadingView;
    @BindView(R.id.swipeRefresh) public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.masterMarketTab) public MaoerTabLayout masterMarketTab;
    @BindView(R.id.masterPagerHot) public ViewPager masterPagerHot;
    @BindView(R.id.recyclerYearNew) public RecyclerView recyclerYearNew;

    /**
     * Sent with every load request and every screen opened from click, so all sections and the
     * screens they open use the same value.
     */
    public int sex;
    /**
     * Number of parts reported done through checkAllLoaded; content is shown once it reaches 3.
     */
    public int loadedCount;

    public MasterHotAdapter hotAdapter;
    public YearNewAdapter yearNewAdapter;
    public WholeBkAdapter wholeBkAdapter;
    public List<BannerItem> bannerItems;

    @OnClick({R.id.tvRankMore, R.id.tvNewYearMore, R.id.tvBigRecomMore, R.id.tvMostHot,
            R.id.rankLists, R.id.dailySmart, R.id.allCates}) public void click(View v) {
        // Matching on id lets the rank link and the rank list both open ItemsRankActivity, while
        // the other links start TotalActivity with their own type code and title.
        switch (v.getId()) {
            case R.id.tvRankMore:
            case R.id.rankLists: {
                Context context = getContext();
                Intent intent = new Intent(context, ItemsRankActivity.class);
                intent.putExtra("EXTRA_SEX", sex);
                context.startActivity(intent);
                break;
            }
            case R.id.tvNewYearMore:
                TotalActivity.start(getContext(), 2, sex, getString(R.string.this_year_new));
                break;
            case R.id.tvBigRecomMore:
                TotalActivity.start(getContext(), 3, sex, getString(R.string.today_hot_recom));
                break;
            case R.id.tvMostHot:
                TotalActivity.start(getContext(), 0, sex, getString(R.string.master_you_like));
                break;
            case R.id.allCates: {
                Context context = getContext();
                Intent intent = new Intent(context, CateMasterActivity.class);
                intent.putExtra("EXTRA_SEX", sex);
                context.startActivity(intent);
                break;
            }
            case R.id.dailySmart:
                TotalActivity.start(getContext(), 1, sex, getString(R.string.master_smart));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_market_bks;
    }

    @Override public BasePresenter createPresenter() {
        return new MasterBksPresenterImpl();
    }

    @Override public void initView(Bundle savedInstanceState) {
        // Each of the three lists overrides canScrollVertically to return false, so vertical drags
        // aren't consumed by the list itself.
        recyclerDay.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        });
        hotAdapter = new MasterHotAdapter(this);
        recyclerDay.setAdapter(hotAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerYearNew.setLayoutManager(layoutManager);
        yearNewAdapter = new YearNewAdapter(this);
        recyclerYearNew.setAdapter(yearNewAdapter);

        holeNetSearch.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        });
        wholeBkAdapter = new WholeBkAdapter(this);
        holeNetSearch.setAdapter(wholeBkAdapter);

        loadingView.clickListener = new ClickDispatcher(this);
        // Pulling down calls onRefresh, which reruns loadAll.
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override public void initData(Bundle savedInstanceState) {
        loadAll();
    }

    /**
     * The three requests are sent without waiting on each other, so their callbacks can arrive in
     * any order.
     */
    public final void loadAll() {
        ((MasterBksPresenter) presenter).loadBanners(sex);
        ((MasterBksPresenter) presenter).loadMasters(sex);
        ((MasterBksPresenter) presenter).loadRanks(sex);
    }

    @Override public void onBannerLoaded(BannerBean bannerBean) {
        // The banner callback counts toward the three parts before its data is checked, so a
        // response with null data still counts.
        checkAllLoaded();
        if (bannerBean.data == null) {
            return;
        }
        bannerItems = bannerBean.data;

        // Any exception during banner setup is caught and dropped, and onBannerLoaded then returns
        // normally.
        try {
            // 添加生命周期
            getLifecycle().addObserver(new BannerLifecycleObserverAdapter(this, banner));
            // The new adapter is stored in banner.adapter and also kept as bannerAdapter for the
            // pager; without infinite looping, its increaseCount is set to 0.
            BannerImageAdapter bannerAdapter = (BannerImageAdapter) (banner.adapter = new BannerImageAdapter(bannerItems));
            if (!banner.infiniteLoop) {
                banner.getAdapter().increaseCount = 0;
            }
            // The data observer is registered and the pager adapter set before the pager jumps to
            // startPosition without animation, so the first page is in place before the indicators
            // are built.
            banner.getAdapter().registerAdapterDataObserver(banner.adapterDataObserver);
            banner.viewPager.setAdapter(bannerAdapter);
            banner.setCurrentItem(banner.startPosition, false);
            banner.initIndicator();
            banner.indicatorSpace = JsonAssetLoader.dpToPx(8);
            // Any existing indicator view is removed before the RectangleIndicator is set, so only
            // one indicator is shown. attachToBanner is set before initIndicator so the new
            // indicator is placed on the banner.
            BannerIndicator indicator = new RectangleIndicator(getContext());
            if (banner.getIndicator() != null) {
                banner.removeView(banner.getIndicator().getIndicatorView());
            }
            indicator.getIndicatorConfig().attachToBanner = true;
            banner.indicator = indicator;
            banner.initIndicator();
            // The selected and normal colors are applied only when the indicator config exists.
            int selectedColor = getResources().getColor(R.color.white);
            if (banner.getIndicatorConfig() != null) {
                banner.getIndicatorConfig().selectedColor = selectedColor;
            }
            int normalColor = getResources().getColor(R.color.study_color_80FFFFFF);
            if (banner.getIndicatorConfig() != null) {
                banner.getIndicatorConfig().normalColor = normalColor;
            }
        } catch (Exception e) {
        }
    }

    @Override public void onRankLoaded(RankItemsData rankItemsData) {
        ShowLoadedTask showRanks = new ShowLoadedTask(this, rankItemsData);
        // The rank data is shown by ShowLoadedTask after a 400 ms delay on UiHandler's handler,
        // not at once.
        UiHandler.handler.postDelayed(showRanks, 400L);
    }

    /**
     * Returns size distinct random items when 1 < size <= the list size, for example 8 of 20
     * newest books, in the order they were drawn.
     */
    public List<MasterBk> pickRandom(final List<MasterBk> books, int size) {
        // A null, empty, zero-size or too-large request returns the input list itself. For
        // example, a 5-book list asked for 8 comes back whole and in order.
        if (books == null || books.isEmpty() || size == 0 || size > books.size()) {
            return books;
        }
        int lastRandom;
        Random random = new Random();
        List<Integer> randomIndexList = new ArrayList<>();
        List<MasterBk> result = new ArrayList<>();

        // A size of 1, or any negative size, returns one random item.
        if (size <= 1) {
            lastRandom = random.nextInt(books.size());
            result.add(books.get(lastRandom));
            return result;
        }

        // A repeated index undoes the step with i--, so the loop runs until size distinct indexes
        // are found. Math.ceil of an int leaves the bound unchanged.
        for (int i = 0; i < (int) Math.ceil(size); i++) {
            lastRandom = random.nextInt(books.size());
            if (!randomIndexList.contains(lastRandom)) {
                randomIndexList.add(lastRandom);
                result.add(books.get(lastRandom));
            } else {
                i--;
            }
        }
        return result;
    }

    @Override public void onMasterLoaded(MasterBean masterBean) {
        // The spinner is stopped first, so both the error path and the success path end the
        // refresh.
        swipeRefresh.setRefreshing(false);
        if (masterBean == null || masterBean.data == null) {
            loadingView.showLayout(loadingView.errorLayoutId);
            return;
        }

        // The newest and bigcar lists are sampled down to 8 and 6 random items, while hotperson is
        // shown in full and in order.
        yearNewAdapter.books = pickRandom(masterBean.data.newest, 8);
        yearNewAdapter.notifyDataSetChanged();
        wholeBkAdapter.books = masterBean.data.hotperson;
        wholeBkAdapter.notifyDataSetChanged();
        hotAdapter.books = pickRandom(masterBean.data.bigcar, 6);
        hotAdapter.notifyDataSetChanged();

        // Content is shown here directly, whatever the value of loadedCount.
        loadingView.showLayout(loadingView.contentId);
    }

    @Override public void onRequestFailed() {
        swipeRefresh.setRefreshing(false);
        loadingView.showLayout(loadingView.errorLayoutId);
    }

    /**
     * Each call adds one, and at 3 or more the spinner stops and content is shown, for example
     * after the banner callback and two onPartLoaded calls.
     */
    public final void checkAllLoaded() {
        loadedCount++;
        if (loadedCount >= 3) {
            swipeRefresh.setRefreshing(false);
            loadingView.showLayout(loadingView.contentId);
        }
    }

    /**
     * A reported part counts the same as the banner toward the three that are needed.
     */
    @Override public void onPartLoaded() {
        checkAllLoaded();
    }

    @Override public void onRefresh() {
        loadAll();
    }

    @Override public void onMasterBkClick(MasterBk item) {
        // Opens the detail screen for the tapped book's _id.
        StudyDescActivity.start(getContext(), item._id);
    }
}
