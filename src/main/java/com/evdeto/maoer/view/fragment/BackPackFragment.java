/*
 * Shows a two-page pager with a tab strip (a subscription page and a history page) plus one header
 * action whose label and behavior follow the selected page. initView builds the tab titles and the
 * page fragments in matching order and hands both to MasterPageAdapter. It then links the tab
 * strip to the pager, so title i labels fragment i. The page listener relabels the action, and
 * click reads the pager's current item to choose between opening SubscribeModifyActivity and
 * confirming before history is cleared. No presenter is created, and initData does nothing.
 */
package com.evdeto.maoer.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.maoer.base.BaseFragment;
import com.evdeto.maoer.custom.MaoerTabLayout;
import com.evdeto.maoer.view.activity.SubscribeModifyActivity;
import com.evdeto.maoer.viewpager.MasterPageAdapter;
import com.ioquulinstudio.maoer.R;

import app.storage.JsonAssetLoader;

import app.history.RecentBookStore;

import app.ui.dialog.PromptDialog;

import org.greenrobot.eventbus.EventBus;

import app.event.BookChangedEvent;

import mvp.BasePresenter;

import java.util.ArrayList;

public class BackPackFragment extends BaseFragment {
    @BindView(R.id.backPackTab)
    public MaoerTabLayout backPackTab;
    @BindView(R.id.backPackPager)
    public ViewPager backPackPager;
    @BindView(R.id.tvRightBackPack)
    public TextView tvRightBackPack;

    @Override
    public BasePresenter createPresenter() {
        // Returning null gives this fragment no presenter; nothing in this class reads one.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_back_pack;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Titles and fragments are added in the same order; changing one list without the other
        // would put the wrong label on a tab.
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.book_subscribe));
        tabs.add(getString(R.string.item_see_history));
        ArrayList<Fragment> viewpagerFragments = new ArrayList<>();
        viewpagerFragments.add(new SubscribeFragment());
        viewpagerFragments.add(new PackScanFragment());
        MasterPageAdapter pageAdapter = new MasterPageAdapter(getChildFragmentManager(), viewpagerFragments, tabs);
        backPackPager.setAdapter(pageAdapter);
        backPackTab.setupWithViewPager(backPackPager);
        backPackPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 0 is the subscription page, so it gets the manage label; any other index
                // gets the clear label.
                tvRightBackPack.setText(position == 0 ? R.string.manager_all_bk : R.string.clean_all_items);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With only two pages, a limit of 2 keeps both page fragments alive, so neither is rebuilt
        // on each swipe.
        backPackPager.setOffscreenPageLimit(2);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tvRightBackPack})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tvRightBackPack: {
                // Page 0 opens the subscription editor; every other page goes to the clear-history
                // confirmation dialog.
                if (backPackPager.getCurrentItem() == 0) {
                    getContext().startActivity(new Intent(getContext(), SubscribeModifyActivity.class));
                } else {
                    PromptDialog promptDialog = new PromptDialog(getContext());
                    promptDialog.showTitle(R.string.clean_history_dialog_title);
                    promptDialog.descText.setText(R.string.clean_history_dialog_content);
                    promptDialog.setCallback(new PromptDialog.PromptCallback() {
                        @Override
                        public void onConfirm() {
                            // On confirm, every row in the history DAO is deleted and a toast is
                            // shown. A BookChangedEvent is then posted on the default EventBus so
                            // any subscribers can refresh what they display.
                            RecentBookStore.getInstance().historyDao.deleteAll();
                            JsonAssetLoader.showToast(R.string.toast_history_clear_up);
                            EventBus.getDefault().post(new BookChangedEvent());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    promptDialog.show();
                }
            }
            break;
        }
    }
}
