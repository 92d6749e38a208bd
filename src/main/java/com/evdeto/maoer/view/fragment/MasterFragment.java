/*
 * Shows a two-page pager of MasterBksFragment lists under a tab strip, and opens SearchActivity
 * from the search item. initView builds the titles and the pages in matching order, passes both
 * lists to MasterPageAdapter, and then links the tab layout to the pager. click reads the pager's
 * current position to pick the sex value to send. Both methods depend on isBoy and on the page
 * order set in initView, so a change to one needs the same change in the other.
 */
package com.evdeto.maoer.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.maoer.base.BaseFragment;
import com.evdeto.maoer.custom.MaoerTabLayout;
import com.evdeto.maoer.view.activity.SearchActivity;
import com.evdeto.maoer.viewpager.MasterPageAdapter;
import com.ioquulinstudio.maoer.R;

import java.util.ArrayList;

import mvp.BasePresenter;

/**
 * Hosts two MasterBksFragment pages, one per sex value, with the tab strip bound to the same
 * pager. The order of both pages and titles swaps with isBoy.
 */
public class MasterFragment extends BaseFragment {
    @BindView(R.id.masterPagerHot)
    public ViewPager masterPager;
    @BindView(R.id.masterTab)
    public MaoerTabLayout masterTab;

    @OnClick(R.id.tvSearchItem)
    public void click(View view) {
        // MasterFragment_ViewBinding binds only tvSearchItem to this handler, so this check holds
        // for every click it forwards.
        if (view.getId() == R.id.tvSearchItem) {
            Context context = getContext();
            // KEY_SEX is the sex of the page being shown, set in initView from its position.
            int sex = masterPager.getCurrentItem() == 0 ? (!isBoy ? 1 : 0) : (isBoy ? 1 : 0);
            // For example, with isBoy true, page 0 gives 0 and page 1 gives 1, which are the
            // values given to firstPage.sex and secondPage.sex.
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtra("KEY_SEX", sex);
            context.startActivity(intent);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ArrayList<String> tabTitleList = new ArrayList<>();
        // Titles and pages share indexes, so the boy title always sits with sex 0 and the girl
        // title with sex 1.
        tabTitleList.add(getString(isBoy ? R.string.master_sex_boy : R.string.master_sex_girl));
        tabTitleList.add(getString(!isBoy ? R.string.master_sex_boy : R.string.master_sex_girl));

        ArrayList<Fragment> fragmentList = new ArrayList<>();

        MasterBksFragment firstPage = new MasterBksFragment();
        firstPage.sex = !isBoy ? 1 : 0;
        fragmentList.add(firstPage);

        MasterBksFragment secondPage = new MasterBksFragment();
        secondPage.sex = isBoy ? 1 : 0;
        fragmentList.add(secondPage);

        // getChildFragmentManager ties the page fragments to this fragment's lifecycle.
        MasterPageAdapter pageAdapter = new MasterPageAdapter(getChildFragmentManager(), fragmentList,
                tabTitleList);
        masterPager.setAdapter(pageAdapter);

        masterTab.setupWithViewPager(masterPager);

        // A limit equal to the page count, which is 2, keeps the other page alive while switching,
        // so neither list is rebuilt.
        masterPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_master;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
