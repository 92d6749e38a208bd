/*
 * Shows one category's books in four tabbed pages. Each page is a MasterTagFragment filtered by
 * the category name from KEY_CATE, a sort key and the KEY_SEX_BOY flag. Tab titles come from the
 * study_classes_mode array. All setup happens in initViews, and initData is empty.
 */
package com.evdeto.maoer.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ads.AdManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.maoer.base.BaseActivity;
import com.evdeto.maoer.custom.MaoerTabLayout;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.evdeto.maoer.view.fragment.MasterTagFragment;
import com.evdeto.maoer.viewpager.MasterPageAdapter;
import com.ioquulinstudio.maoer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.StringUtils;

import mvp.BasePresenter;

public class MasterTagActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    @BindView(R.id.cateMasterTab)
    public MaoerTabLayout cateMasterTab;
    @BindView(R.id.cateMasterBkPager)
    public ViewPager cateMasterBkPager;
    @BindView(R.id.tvCateName)
    public TextView tvCateName;
    @BindView(R.id.loadingView)
    public ViewLoading loadingView;
    public List<String> classModes = new ArrayList<>();
    public boolean isBoy;
    public String cateName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_master_bks;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        // Asks AdManager for an interstitial as the screen opens, passing an empty string.
        AdManager.getInstance().showOtherInterstitial(this, "");
        // Null if the extra is missing. safeText guards only the title text; the fragments receive
        // the raw value.
        cateName = getIntent()
                .getStringExtra("KEY_CATE");
        isBoy = getIntent().getBooleanExtra("KEY_SEX_BOY", false);
        String[] modes = getResources().getStringArray(R.array.study_classes_mode);
        // Titles are passed to the adapter alongside the fragments in list order: renqi, haoshu,
        // xinshu, wanben.
        classModes.addAll(Arrays.asList(modes));

        tvCateName.setText(StringUtils.safeText(cateName));

        List<Fragment> fragments = new ArrayList<>();
        MasterTagFragment renqiFragment = new MasterTagFragment();
        renqiFragment.setFilter(cateName, "renqi", isBoy);
        fragments.add(renqiFragment);

        MasterTagFragment haoshuFragment = new MasterTagFragment();
        haoshuFragment.setFilter(cateName, "haoshu", isBoy);
        fragments.add(haoshuFragment);

        MasterTagFragment xinshuFragment = new MasterTagFragment();
        xinshuFragment.setFilter(cateName, "xinshu", isBoy);
        fragments.add(xinshuFragment);

        MasterTagFragment wanbenFragment=new MasterTagFragment();
        wanbenFragment.setFilter(cateName, "wanben", isBoy);
        fragments.add(wanbenFragment);

        MasterPageAdapter pageAdapter = new MasterPageAdapter(getSupportFragmentManager(), fragments,classModes);
        cateMasterBkPager.setAdapter(pageAdapter);
        // A limit of 4 keeps all four pages in memory.
        cateMasterBkPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager builds the tabs from the pager, so it runs after setAdapter.
        cateMasterTab.setupWithViewPager(cateMasterBkPager);

        // No loading step happens in this activity, so the content layout is shown right away.
        loadingView.showLayout(loadingView.contentId);
    }

    @Override
    public void initData() {

    }

    @OnClick({
            R.id.ivBack
    })
    public void clickItem(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }
}
