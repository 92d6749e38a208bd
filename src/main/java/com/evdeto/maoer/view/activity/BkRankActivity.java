/*
 * Shows one book ranking. Callers use start, which packs sex, rank id and rank name into the
 * Intent. initData reads them back, shows the name and asks the BkRankPresenter for that rank. The
 * BkRankView callback onRankLoaded then switches the loading view to content and fills a vertical
 * list. initView only shows an interstitial ad.
 */
package com.evdeto.maoer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import callback.BkRankListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.maoer.base.BaseActivity;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.evdeto.maoer.recyclerui.adapter.BkRankAdapter;
import com.evdeto.maoer.remotes.masterrank.BkRankData;
import com.ioquulinstudio.maoer.R;

import presenter.BkRankPresenterImpl;

import mvp.BasePresenter;

import contract.BkRankPresenter;
import contract.BkRankView;

public class BkRankActivity extends BaseActivity implements BkRankView,BkRankListener {
    @BindView(R.id.loadingView)
    public ViewLoading loadingView;
    @BindView(R.id.recyclerRankBks)
    public RecyclerView recyclerRankBks;
    @BindView(R.id.tvRankNames)
    public TextView tvRankNames;

    /**
     * Both default to 0 when the matching extra is missing.
     */
    public int sex;
    public int rankId;

    @Override
    public BasePresenter createPresenter() {
        return new BkRankPresenterImpl();
    }

    @Override
    public void initData() {
        sex=getIntent().getIntExtra("EXTRA_SEX",0);
        rankId=getIntent().getIntExtra("EXTRA_RANKID",0);
        // Null when EXTRA_RANK_NAME is absent; it is set on the TextView as is.
        String rankName=getIntent().getStringExtra("EXTRA_RANK_NAME");
        tvRankNames.setText(rankName);
        ((BkRankPresenter) presenter).loadRank(sex,rankId);
    }

    @Override
    public void initView() {
        AdManager.getInstance().showOtherInterstitial(this, "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rankbks;
    }

    @Override
    public void onRankLoaded(BkRankData result) {
        // Every call builds a new layout manager and adapter, so a later result replaces the list
        // instead of appending. result must be non-null, since result.data is read directly.
        loadingView.showLayout(loadingView.contentId);
        recyclerRankBks.setLayoutManager(new LinearLayoutManager(this));
        BkRankAdapter adapter=new BkRankAdapter(this);
        recyclerRankBks.setAdapter(adapter);
        // The items are set after setAdapter, so notifyDataSetChanged is what makes the rows
        // appear.
        adapter.items=result.data;
        adapter.notifyDataSetChanged();
    }

    /**
     * The three extra keys here must match those read in initData, or the screen falls back to 0,
     * 0 and a null name.
     */
    public static void start(Context context,int sex,int rankId,String rankName){
        Intent intent=new Intent(context,BkRankActivity.class);
        intent.putExtra("EXTRA_SEX",sex);
        intent.putExtra("EXTRA_RANKID",rankId);
        intent.putExtra("EXTRA_RANK_NAME",rankName);
        context.startActivity(intent);
    }



    @OnClick({R.id.ivBack})
    public void onContentClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;

        }
    }

}
