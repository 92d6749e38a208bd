/*
 * Shows the category directory for one sex: a two-column category grid and four three-column tag
 * grids inside a CacluteScroller. Five tab labels scroll to the section headings. initData reads
 * the sex and asks CateMasterPresenter for categories. onCategoriesLoaded picks the man or woman
 * list and fills the grids, while onLoadFailed shows the error layout. The adapters are created in
 * initView, so they must exist before a result is delivered. A rank click opens BkRankActivity
 * with the same sex.
 */
package com.evdeto.maoer.view.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.CateListener;
import callback.MasterTagListener;
import callback.RankListener;

import butterknife.BindView;
import butterknife.OnClick;

import download.task.DownloadAction;

import com.evdeto.maoer.base.BaseActivity;
import com.evdeto.maoer.custom.localviews.CacluteScroller;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.evdeto.maoer.recyclerui.adapter.MasterCateAdapter;
import com.evdeto.maoer.recyclerui.adapter.MasterTagAdapter;
import com.evdeto.maoer.remotes.mastercate.MasterCate;
import com.evdeto.maoer.remotes.mastercate.MasterCateBean;
import com.evdeto.maoer.remotes.mastercate.MasterCategoryData;
import com.evdeto.maoer.remotes.masterrank.ItemRankCube;
import com.ioquulinstudio.maoer.R;

import app.listener.ClickDispatcher;

import app.storage.JsonAssetLoader;

import presenter.CateMasterPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import mvp.BasePresenter;

import contract.CateMasterPresenter;
import contract.TimeReceiver;

public class CateMasterActivity extends BaseActivity implements TimeReceiver, RankListener, MasterTagListener, CateListener {
    @BindView(R.id.loadingView)
    public ViewLoading loadingView;
    @BindView(R.id.tvTagOne)
    public TextView tvTagOne;
    @BindView(R.id.tvTagTwo)
    public TextView tvTagTwo;
    @BindView(R.id.tvTagThree)
    public TextView tvTagThree;
    @BindView(R.id.tvTagFour)
    public TextView tvTagFour;
    @BindView(R.id.tvTagFive)
    public TextView tvTagFive;
    @BindView(R.id.listTotalCate)
    public RecyclerView listTotalCate;

    @BindView(R.id.tagList1)
    public RecyclerView tagList1;
    @BindView(R.id.tagList2)
    public RecyclerView tagList2;
    @BindView(R.id.tagList3)
    public RecyclerView tagList3;
    @BindView(R.id.tagList4)
    public RecyclerView tagList4;
    @BindView(R.id.tvTagItem)
    public TextView tvTagItem;
    @BindView(R.id.tvTagItem1)
    public TextView tvTagItem1;
    @BindView(R.id.tvTagItem2)
    public TextView tvTagItem2;
    @BindView(R.id.tvTagItem3)
    public TextView tvTagItem3;
    @BindView(R.id.tvTagItem4)
    public TextView tvTagItem4;
    @BindView(R.id.cacluteScroller)
    public CacluteScroller cacluteScroller;
    /**
     * These stay null until initView, and onCategoriesLoaded writes into them without checks.
     */
    public MasterCateAdapter cateAdapter;
    public MasterTagAdapter tagAdapter1;
    public MasterTagAdapter tagAdapter2;
    public MasterTagAdapter tagAdapter3;
    public MasterTagAdapter tagAdapter4;

    /**
     * Also the value onCategoriesLoaded treats as the man list; any other sex selects the woman
     * list.
     */
    public static final int DEFAULT_SEX = 0;
    public List<MasterCate> cateList;

    /**
     * The five tab labels in screen order; selectTag walks this list.
     */
    public List<TextView> listTvTags = new ArrayList<>();
    public int sex;

    @Override
    public void initData() {
        sex = getIntent().getIntExtra("EXTRA_SEX", DEFAULT_SEX);
        ((CateMasterPresenter) presenter).loadCategories(sex);

    }

    @Override
    public void initView() {
        // Clearing first keeps a repeated initView from adding each label twice.
        listTvTags.clear();
        listTvTags.add(tvTagOne);
        listTvTags.add(tvTagTwo);
        listTvTags.add(tvTagThree);
        listTvTags.add(tvTagFour);
        listTvTags.add(tvTagFive);
        // The first tab starts selected, matching the first section at the top of the scroller.
        selectTag(tvTagOne);
        cacluteScroller.setCustScrollListenr(new DownloadAction(this));
        // Every grid returns false from canScrollVertically, so only the enclosing CacluteScroller
        // scrolls and each grid lays out at full height inside it.
        listTotalCate.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        cateAdapter = new MasterCateAdapter(this);
        listTotalCate.setAdapter(cateAdapter);

        tagList1.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        tagAdapter1 = new MasterTagAdapter(this);
        tagList1.setAdapter(tagAdapter1);


        tagList2.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        tagAdapter2 = new MasterTagAdapter(this);
        tagList2.setAdapter(tagAdapter2);

        tagList3.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        tagAdapter3 = new MasterTagAdapter(this);
        tagList3.setAdapter(tagAdapter3);

        tagList4.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        tagAdapter4 = new MasterTagAdapter(this);
        tagList4.setAdapter(tagAdapter4);

        // Clicks on the loading view, including on its error layout, go to a ClickDispatcher built
        // on this activity.
        loadingView.clickListener = new ClickDispatcher(this);


    }

    @Override
    public void onLoadFailed() {
        // Sets only the error layout; the grids keep whatever they showed before.
        loadingView.showLayout(loadingView.errorLayoutId);
    }

    /**
     * Selects the passed label and gives it the medium typeface, and resets every other label. A
     * view not in listTvTags leaves all five unselected.
     */
    public final void selectTag(View v) {

        for (int i = 0; i < listTvTags.size(); i++) {
            TextView tvTag = listTvTags.get(i);
            tvTag.setSelected(v == tvTag);
            tvTag.setTypeface(v == tvTag ? Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    : Typeface.DEFAULT);
        }
    }

    /**
     * @descripton scroll layout to tag
     */
    public final void scrollToTag(View v) {
        // The target is the heading's top minus 6dp. For example, a top of 900px at density 2
        // gives 900 - 12 = 888. getTop is measured within the heading's parent.
        int dis = v.getTop() - JsonAssetLoader.dpToPx(6);
        cacluteScroller.smoothScrollTo(0, dis);
    }

    /**
     * Tab labels one to five scroll to headings tvTagItem to tvTagItem4 in that order, then become
     * the selected tab.
     */
    @OnClick({R.id.tvTagOne, R.id.tvTagTwo, R.id.tvTagThree, R.id.tvTagFour, R.id.tvTagFive
            , R.id.ivBack})
    public void onContentClick(View v) {
        switch (v.getId()) {
            case R.id.tvTagOne: {
                scrollToTag(tvTagItem);
                selectTag(v);
            }
            break;
            case R.id.tvTagTwo: {
                scrollToTag(tvTagItem1);
                selectTag(v);
            }
            break;
            case R.id.tvTagThree: {
                scrollToTag(tvTagItem2);
                selectTag(v);
            }
            break;
            case R.id.tvTagFour: {
                scrollToTag(tvTagItem3);
                selectTag(v);
            }
            break;
            case R.id.tvTagFive: {
                scrollToTag(tvTagItem4);
                selectTag(v);
            }
            break;
            case R.id.ivBack: {
                finish();
            }
            break;
        }
    }


    @Override
    public BasePresenter createPresenter() {
        return new CateMasterPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_total_classes;
    }

    @Override
    public void onCategoriesLoaded(MasterCategoryData result) {
        // Content is shown before the checks, so a null, partial or empty result leaves empty
        // grids rather than the error layout.
        loadingView.showLayout(loadingView.contentId);
        if (result == null || result.cateSexMan == null || result.cateSexWoman == null) {
            return;
        }
        // A sex of 0 takes the man list; any other value takes the woman list.
        cateList = sex == 0 ? result.cateSexMan : result.cateSexWoman;
        if (cateList.isEmpty()) {
            return;
        }
        // Sections map out of order: 0 fills the category grid, 3 fills tagList1, 2 fills
        // tagList2, 1 fills tagList3 and 4 fills tagList4. A missing section or a null container
        // leaves its grid as it was.
        List<MasterCateBean> cateData0 = cateList.get(0).cateContainer;
        if (cateData0 != null) {
            cateAdapter.cates = cateData0;
            cateAdapter.notifyDataSetChanged();
        }
        // Each later section is read only when the list is long enough. With three sections,
        // indices 0, 1 and 2 fill the category grid, tagList3 and tagList2, while tagList1 and
        // tagList4 stay unchanged.
        List<MasterCateBean> cateData3 = cateList.size() > 3 ? cateList.get(3).cateContainer : null;
        if (cateData3 != null) {
            tagAdapter1.cates = cateData3;
            tagAdapter1.notifyDataSetChanged();
        }
        List<MasterCateBean> cateData2 = cateList.size() > 2 ? cateList.get(2).cateContainer : null;
        if (cateData2 != null) {
            tagAdapter2.cates = cateData2;
            tagAdapter2.notifyDataSetChanged();
        }
        List<MasterCateBean> cateData1 = cateList.size() > 1 ? cateList.get(1).cateContainer : null;
        if (cateData1 != null) {
            tagAdapter3.cates = cateData1;
            tagAdapter3.notifyDataSetChanged();
        }

        List<MasterCateBean> cateData4 = cateList.size() > 4 ? cateList.get(4).cateContainer : null;
        if (cateData4 != null) {
            tagAdapter4.cates = cateData4;
            tagAdapter4.notifyDataSetChanged();
        }
    }

    @Override
    public void onRankClick(ItemRankCube itemRank) {
        // Passes this screen's sex along, so the ranking opens for the same sex.
        BkRankActivity.start(this, sex, itemRank.rankId, itemRank.rankName);
    }


}
