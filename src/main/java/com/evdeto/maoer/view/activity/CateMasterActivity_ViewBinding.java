package com.evdeto.maoer.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.localviews.CacluteScroller;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.ioquulinstudio.maoer.R;

import binding.OnViewClickListener;
import binding.ViewFinder;

/**
 * Binds the lists, loading view, scroller, section headers and tabs to the activity, and sends tab
 * and back clicks to onContentClick.
 */
public class CateMasterActivity_ViewBinding implements Unbinder {

    /**
     * Views that get click listeners are kept here as well as on the activity.
     */
    public View tvTagOneView, tvTagTwoView, tvTagThreeView, tvTagFourView, tvTagFiveView;
    public View backView;

    @UiThread
    public CateMasterActivity_ViewBinding(final CateMasterActivity target, View source) {

        target.listTotalCate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.listTotalCate, "field 'listTotalCate'"), R.id.listTotalCate, "field 'listTotalCate'", RecyclerView.class);
        target.tagList1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tagList1, "field 'tagList1'"), R.id.tagList1, "field 'tagList1'", RecyclerView.class);
        target.tagList2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tagList2, "field 'tagList2'"), R.id.tagList2, "field 'tagList2'", RecyclerView.class);
        target.tagList3 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tagList3, "field 'tagList3'"), R.id.tagList3, "field 'tagList3'", RecyclerView.class);
        target.tagList4 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tagList4, "field 'tagList4'"), R.id.tagList4, "field 'tagList4'", RecyclerView.class);
        target.loadingView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'", ViewLoading.class);

        // Each tab view is looked up once and serves as both the field and the click source, so
        // its description names both.
        View view = ViewFinder.findRequiredView(source, R.id.tvTagOne, "field 'tvTagOne' and method 'onContentClick'");
        target.tvTagOne = ViewFinder.castView(view, R.id.tvTagOne, "field 'tvTagOne'", TextView.class);
        tvTagOneView = view;
        // All five tabs share onContentClick, which tells them apart by view id.
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onContentClick(view);
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.tvTagTwo, "field 'tvTagTwo' and method 'onContentClick'");
        target.tvTagTwo = ViewFinder.castView(view, R.id.tvTagTwo, "field 'tvTagTwo'", TextView.class);
        this.tvTagTwoView = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onContentClick(view);
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.tvTagThree, "field 'tvTagThree' and method 'onContentClick'");
        target.tvTagThree = ViewFinder.castView(view, R.id.tvTagThree, "field 'tvTagThree'", TextView.class);
        this.tvTagThreeView = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onContentClick(view);
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.tvTagFour, "field 'tvTagFour' and method 'onContentClick'");
        target.tvTagFour = ViewFinder.castView(view, R.id.tvTagFour, "field 'tvTagFour'", TextView.class);
        this.tvTagFourView = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onContentClick(view);
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.tvTagFive, "field 'tvTagFive' and method 'onContentClick'");
        target.tvTagFive = ViewFinder.castView(view, R.id.tvTagFive, "field 'tvTagFive'", TextView.class);
        this.tvTagFiveView = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onContentClick(view);
            }
        });

        // The headers bound here are the scroll targets for the five tabs.
        target.cacluteScroller = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.cacluteScroller, "field 'cacluteScroller'"), R.id.cacluteScroller, "field 'cacluteScroller'", CacluteScroller.class);
        target.tvTagItem = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvTagItem, "field 'tvTagItem'"), R.id.tvTagItem, "field 'tvTagItem'", TextView.class);
        target.tvTagItem1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvTagItem1, "field 'tvTagItem1'"), R.id.tvTagItem1, "field 'tvTagItem1'", TextView.class);
        target.tvTagItem2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvTagItem2, "field 'tvTagItem2'"), R.id.tvTagItem2, "field 'tvTagItem2'", TextView.class);
        target.tvTagItem3 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvTagItem3, "field 'tvTagItem3'"), R.id.tvTagItem3, "field 'tvTagItem3'", TextView.class);
        target.tvTagItem4 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvTagItem4, "field 'tvTagItem4'"), R.id.tvTagItem4, "field 'tvTagItem4'", TextView.class);

        // Back also goes through onContentClick, which finishes the activity for this id.
        view = ViewFinder.findRequiredView(source, R.id.ivBack, "method 'onContentClick'");
        this.backView = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onContentClick(view);
            }
        });
    }


    @Override
    public void unbind() {

    }
}
