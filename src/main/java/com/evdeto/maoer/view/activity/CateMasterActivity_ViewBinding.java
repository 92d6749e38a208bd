/*
 * Binds CateMasterActivity's grids, loading view, scroller and section headings by id, and wires
 * the five tab labels and the back button to onContentClick. Each label is looked up once, cast
 * into its activity field and given a debouncing listener. That same view is also stored in this
 * binding's matching public field. Any id absent from source, or a view of the wrong type, makes
 * findRequiredView or castView throw while the binding is built.
 */
package com.evdeto.maoer.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.localviews.CacluteScroller;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.ioquulinstudio.maoer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CateMasterActivity_ViewBinding implements Unbinder {

    /**
     * The tab label views as found during binding, kept alongside the activity's own fields.
     */
    public View tvTagOneView, tvTagTwoView, tvTagThreeView, tvTagFourView, tvTagFiveView;
    /**
     * The back button has no activity field, so this is its only stored reference.
     */
    public View backView;

    @UiThread
    public CateMasterActivity_ViewBinding(final CateMasterActivity target, View source) {

        target.listTotalCate = Utils.castView(Utils.findRequiredView(source, R.id.listTotalCate, "field 'listTotalCate'"), R.id.listTotalCate, "field 'listTotalCate'", RecyclerView.class);
        target.tagList1 = Utils.castView(Utils.findRequiredView(source, R.id.tagList1, "field 'tagList1'"), R.id.tagList1, "field 'tagList1'", RecyclerView.class);
        target.tagList2 = Utils.castView(Utils.findRequiredView(source, R.id.tagList2, "field 'tagList2'"), R.id.tagList2, "field 'tagList2'", RecyclerView.class);
        target.tagList3 = Utils.castView(Utils.findRequiredView(source, R.id.tagList3, "field 'tagList3'"), R.id.tagList3, "field 'tagList3'", RecyclerView.class);
        target.tagList4 = Utils.castView(Utils.findRequiredView(source, R.id.tagList4, "field 'tagList4'"), R.id.tagList4, "field 'tagList4'", RecyclerView.class);
        target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'", ViewLoading.class);

        // The description names both the field and the method because this one view serves as a
        // field and as a click target.
        View view = Utils.findRequiredView(source, R.id.tvTagOne, "field 'tvTagOne' and method 'onContentClick'");
        target.tvTagOne = Utils.castView(view, R.id.tvTagOne, "field 'tvTagOne'", TextView.class);
        tvTagOneView = view;
        // Debounced clicks forward the label to onContentClick, which scrolls to its heading and
        // selects it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onContentClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvTagTwo, "field 'tvTagTwo' and method 'onContentClick'");
        target.tvTagTwo = Utils.castView(view, R.id.tvTagTwo, "field 'tvTagTwo'", TextView.class);
        this.tvTagTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onContentClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvTagThree, "field 'tvTagThree' and method 'onContentClick'");
        target.tvTagThree = Utils.castView(view, R.id.tvTagThree, "field 'tvTagThree'", TextView.class);
        this.tvTagThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onContentClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvTagFour, "field 'tvTagFour' and method 'onContentClick'");
        target.tvTagFour = Utils.castView(view, R.id.tvTagFour, "field 'tvTagFour'", TextView.class);
        this.tvTagFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onContentClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvTagFive, "field 'tvTagFive' and method 'onContentClick'");
        target.tvTagFive = Utils.castView(view, R.id.tvTagFive, "field 'tvTagFive'", TextView.class);
        this.tvTagFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onContentClick(view);
            }
        });

        // The headings and scroller are bound only as fields, as targets for scrollToTag, and get
        // no listeners.
        target.cacluteScroller = Utils.castView(Utils.findRequiredView(source, R.id.cacluteScroller, "field 'cacluteScroller'"), R.id.cacluteScroller, "field 'cacluteScroller'", CacluteScroller.class);
        target.tvTagItem = Utils.castView(Utils.findRequiredView(source, R.id.tvTagItem, "field 'tvTagItem'"), R.id.tvTagItem, "field 'tvTagItem'", TextView.class);
        target.tvTagItem1 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagItem1, "field 'tvTagItem1'"), R.id.tvTagItem1, "field 'tvTagItem1'", TextView.class);
        target.tvTagItem2 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagItem2, "field 'tvTagItem2'"), R.id.tvTagItem2, "field 'tvTagItem2'", TextView.class);
        target.tvTagItem3 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagItem3, "field 'tvTagItem3'"), R.id.tvTagItem3, "field 'tvTagItem3'", TextView.class);
        target.tvTagItem4 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagItem4, "field 'tvTagItem4'"), R.id.tvTagItem4, "field 'tvTagItem4'", TextView.class);

        // Back clicks reach onContentClick too, and its ivBack case finishes the activity.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onContentClick'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
