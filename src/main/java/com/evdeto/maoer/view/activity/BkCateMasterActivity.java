/*
 * Shows the books of one category as four tabbed pages, each a ClassBkFragment given the same
 * category key and gender but a different second query string. initView reads the key and gender
 * from the launching Intent and takes tab strings from R.array.study_classes_mode. It then hands
 * the fragments and strings to MasterPageAdapter, links the tab layout to the pager and switches
 * the loading view straight to content. No presenter is created and initData does nothing.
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
import com.evdeto.maoer.view.fragment.ClassBkFragment;
import com.evdeto.maoer.viewpager.MasterPageAdapter;
import com.ioquulinstudio.maoer.R;

import app.common.StringUtils;

import app.listener.ClickDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mvp.BasePresenter;

public class BkCateMasterActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.cateMasterTab)
    public MaoerTabLayout cateMasterTab;
    @BindView(R.id.cateMasterBkPager)
    public ViewPager cateMasterBkPager;
    @BindView(R.id.tvCateName)
    public TextView tvCateName;
    @BindView(R.id.loadingView)
    public ViewLoading loadingView;

    /**
     * Filled from R.array.study_classes_mode and passed with the four fragments to
     * MasterPageAdapter.
     */
    public List<String> classModes = new ArrayList<>();
    /**
     * The empty string holds only until initView overwrites it from the Intent.
     */
    public String cateKey = "";
    public boolean isBoy;


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        AdManager.getInstance().showOtherInterstitial(this, "");
        // A missing KEY_CATE extra makes cateKey null. That null reaches every setQuery, while the
        // title goes through StringUtils.safeText.
        cateKey = getIntent().getStringExtra("KEY_CATE");
        // Defaults to false when the launcher sends no KEY_GENDER_BOY extra.
        isBoy=getIntent().getBooleanExtra("KEY_GENDER_BOY",false);
        String[] classes = getResources().getStringArray(R.array.study_classes_mode);
        classModes.addAll(Arrays.asList(classes));
        tvCateName.setText(StringUtils.safeText(cateKey));
        // Clicks on the loading view are routed through a ClickDispatcher built on this activity.
        loadingView.clickListener=new ClickDispatcher(this);

        ArrayList<Fragment>fragments=new ArrayList<>();

        // The pages differ only in the second setQuery argument ("renqi", "haoshu", "xinshu",
        // "wanben"), and the order added here is the page order.
        ClassBkFragment bkFragment1 =new ClassBkFragment();
        bkFragment1.setQuery(cateKey,"renqi",isBoy);
        fragments.add(bkFragment1);

        ClassBkFragment bkFragment2 =new ClassBkFragment();
        bkFragment2.setQuery(cateKey,"haoshu",isBoy);
        fragments.add(bkFragment2);

        ClassBkFragment bkFragment3 =new ClassBkFragment();
        bkFragment3.setQuery(cateKey,"xinshu",isBoy);
        fragments.add(bkFragment3);

        ClassBkFragment bkFragment4 =new ClassBkFragment();
        bkFragment4.setQuery(cateKey,"wanben",isBoy);
        fragments.add(bkFragment4);

        MasterPageAdapter pageAdapter=new MasterPageAdapter(getSupportFragmentManager(),fragments,classModes);
        cateMasterBkPager.setAdapter(pageAdapter);
        // A limit of 4 with four pages keeps every page within range of any selected page, so
        // switching tabs does not recreate fragments.
        cateMasterBkPager.setOffscreenPageLimit(4);
        cateMasterTab.setupWithViewPager(cateMasterBkPager);
        // Content is shown at once because this activity itself loads nothing; the fragments fetch
        // their own data.
        loadingView.showLayout(loadingView.contentId);
    }

    @OnClick({R.id.ivBack})
    public void clickItem(View view) {

        switch (view.getId()) {
            case R.id.ivBack: {
                finish();
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_master_bks;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; this screen has no data call of its own.
        return null;
    }

}
