/*
 * Loads a ranking list for the sex value passed in the launching intent and shows it in a
 * RecyclerView. initData asks the presenter to load; the presenter calls back showRankItems, which
 * fills the list and reveals the content. Tapping a rank opens BkRankActivity with the same sex
 * value.
 */
package com.evdeto.maoer.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.RankListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.maoer.base.BaseActivity;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.evdeto.maoer.recyclerui.adapter.RankListAdapter;
import com.evdeto.maoer.remotes.masterrank.ItemRankCube;
import com.evdeto.maoer.remotes.masterrank.RankItemsData;
import com.ioquulinstudio.maoer.R;

import mvp.BasePresenter;

import contract.ItemsRankPresenter;
import contract.ItemsRankView;

import app.book.presenter.ItemsRankPresenterImpl;

public class ItemsRankActivity extends BaseActivity
        implements ItemsRankView, RankListener {

    public static final int DEFAULT_INT = 0;

    @BindView(R.id.loadingView)
    public ViewLoading loadingView;
    @BindView(R.id.recyclerRankBks)
    public RecyclerView rankListItems;
    public int sex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rankbks;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ItemsRankPresenterImpl();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // EXTRA_SEX falls back to 0 when the launching intent lacks it. The value is kept in sex
        // so onRankClick can pass the same one on.
        sex = getIntent().getIntExtra("EXTRA_SEX", DEFAULT_INT);
        ((ItemsRankPresenter) presenter).loadRankItems(sex);
    }


    @OnClick
    public void onContentClick(View view) {
        if (view.getId() == R.id.ivBack) {
            this.finish();
        }
    }

    @Override
    public void showRankItems(RankItemsData data) {
        // Each call creates a fresh adapter and layout manager, replacing any earlier ones. The
        // list is assigned straight to the adapter's cubes field, so notifyDataSetChanged is
        // needed for the rows to appear.
        RankListAdapter listAdapter = new RankListAdapter(this);
        rankListItems.setLayoutManager(new LinearLayoutManager(this));
        rankListItems.setAdapter(listAdapter);
        listAdapter.cubes = data.rankItems;
        listAdapter.notifyDataSetChanged();
        // Switches the loading view to its content layout only after the list has its data.
        loadingView.showLayout(loadingView.contentId);

    }

    @Override
    public void onRankClick(ItemRankCube cube) {
        BkRankActivity.start(this, sex, cube.rankId, cube.rankName);
    }
}
