/*
 * Wires SearchActivity's views by hand in its constructor. Each required view is looked up in
 * source, cast to its declared type and stored in the matching target field. The five clickable
 * views are ivSearchClear, ivSearchIcon, tvClearHistory, ivBack and tvUpdateHot. Each gets a
 * DebouncingOnClickListener that forwards to target.click, which branches on the view id.
 * findRequiredView fails on a missing id, so the layout has to contain every id used here.
 * References to the clickable views are kept in this binding's fields.
 */
package com.evdeto.maoer.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.layouttags.TagViewGroup;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.ioquulinstudio.maoer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        target.etSearchBk = Utils.castView(Utils.findRequiredView(source, R.id.etSearchBk,
                "field 'etSearchBk'"), R.id.etSearchBk, "field 'etSearchBk'",
                EditText.class);
        // The description names both the field and the click method, so a missing view reports
        // both uses in its error.
        target.ivSearchClear = Utils.castView(Utils.findRequiredView(source, R.id.ivSearchClear,
                "field 'ivSearchClear' and method 'click'"), R.id.ivSearchClear, "field 'ivSearchClear'",
                ImageView.class);
        // ivSearchClear is read back from the target field, while the later views reuse the raw
        // found view; either way the listener goes on the same view object that was stored.
        ivSearchClearView = target.ivSearchClear;
        ivSearchClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        View viewSource = Utils.findRequiredView(source, R.id.ivSearchIcon,
                "field 'ivSearchIcon' and method 'click'");
        target.ivSearchIcon = Utils.castView(viewSource, R.id.ivSearchIcon,
                "field 'ivSearchIcon'", ImageView.class);
        ivSearchIconView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The three lists and the loading view are only looked up and cast; none of them gets a
        // click listener.
        target.recyclerBkHot = Utils.castView(Utils.findRequiredView(source, R.id.recyclerBkHot,
                "field 'recyclerBkHot'"), R.id.recyclerBkHot, "field 'recyclerBkHot'",
                RecyclerView.class);
        target.recyclerBooks = Utils.castView(Utils.findRequiredView(source, R.id.recyclerBooks,
                "field 'recyclerBooks'"), R.id.recyclerBooks, "field 'recyclerBooks'",
                RecyclerView.class);
        target.listHistory = Utils.castView(Utils.findRequiredView(source, R.id.listHistory,
                "field 'listHistory'"), R.id.listHistory, "field 'listHistory'",
                RecyclerView.class);
        target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loadingView,
                "field 'loadingView'"), R.id.loadingView, "field 'loadingView'",
                ViewLoading.class);
        viewSource = Utils.findRequiredView(source, R.id.tvClearHistory,
                "field 'tvClearHistory' and method 'click'");
        target.tvClearHistory = Utils.castView(viewSource, R.id.tvClearHistory,
                "field 'tvClearHistory'", TextView.class);
        tvClearHistoryView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tagHistory = Utils.castView(Utils.findRequiredView(source, R.id.tagHistory,
                "field 'tagHistory'"), R.id.tagHistory, "field 'tagHistory'",
                TagViewGroup.class);
        target.tvHistoryNull = Utils.castView(Utils.findRequiredView(source, R.id.tvHistoryNull,
                "field 'tvHistoryNull'"), R.id.tvHistoryNull, "field 'tvHistoryNull'",
                TextView.class);
        // searchParent is stored as a plain View, so no cast is made.
        target.searchParent = Utils.findRequiredView(source, R.id.searchParent, "field 'searchParent'");
        // ivBack and tvUpdateHot have no fields in the activity and are bound only for their
        // clicks.
        View view = Utils.findRequiredView(source, R.id.ivBack, "method 'click'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The same local is reused for the next id once the previous listener has been attached.
        view = Utils.findRequiredView(source, R.id.tvUpdateHot, "method 'click'");
        tvUpdateHotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    /**
     * The clickable views, kept after binding, one for each listener set in the constructor.
     */
    public View ivSearchIconView;
    public View tvClearHistoryView;
    public View ivBackView;
    public View tvUpdateHotView;
    public View ivSearchClearView;

    @Override
    public void unbind() {

    }
}
