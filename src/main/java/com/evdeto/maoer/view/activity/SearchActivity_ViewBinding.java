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

import binding.OnViewClickListener;
import binding.ViewFinder;

public class SearchActivity_ViewBinding implements Unbinder {

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        target.etSearchBk = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.etSearchBk,
                "field 'etSearchBk'"), R.id.etSearchBk, "field 'etSearchBk'",
                EditText.class);
        target.ivSearchClear = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.ivSearchClear,
                "field 'ivSearchClear' and method 'click'"), R.id.ivSearchClear, "field 'ivSearchClear'",
                ImageView.class);
        ivSearchClearView = target.ivSearchClear;
        ivSearchClearView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // ivSearchIcon is both a field and a click source, so one lookup serves both and the view
        // is kept in ivSearchIconView.
        View viewSource = ViewFinder.findRequiredView(source, R.id.ivSearchIcon,
                "field 'ivSearchIcon' and method 'click'");
        target.ivSearchIcon = ViewFinder.castView(viewSource, R.id.ivSearchIcon,
                "field 'ivSearchIcon'", ImageView.class);
        ivSearchIconView = viewSource;
        viewSource.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.recyclerBkHot = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.recyclerBkHot,
                "field 'recyclerBkHot'"), R.id.recyclerBkHot, "field 'recyclerBkHot'",
                RecyclerView.class);
        target.recyclerBooks = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.recyclerBooks,
                "field 'recyclerBooks'"), R.id.recyclerBooks, "field 'recyclerBooks'",
                RecyclerView.class);
        target.listHistory = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.listHistory,
                "field 'listHistory'"), R.id.listHistory, "field 'listHistory'",
                RecyclerView.class);
        target.loadingView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.loadingView,
                "field 'loadingView'"), R.id.loadingView, "field 'loadingView'",
                ViewLoading.class);
        viewSource = ViewFinder.findRequiredView(source, R.id.tvClearHistory,
                "field 'tvClearHistory' and method 'click'");
        target.tvClearHistory = ViewFinder.castView(viewSource, R.id.tvClearHistory,
                "field 'tvClearHistory'", TextView.class);
        tvClearHistoryView = viewSource;
        viewSource.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tagHistory = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tagHistory,
                "field 'tagHistory'"), R.id.tagHistory, "field 'tagHistory'",
                TagViewGroup.class);
        target.tvHistoryNull = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvHistoryNull,
                "field 'tvHistoryNull'"), R.id.tvHistoryNull, "field 'tvHistoryNull'",
                TextView.class);
        // searchParent is a plain View, so no cast is needed.
        target.searchParent = ViewFinder.findRequiredView(source, R.id.searchParent, "field 'searchParent'");
        // ivBack and tvUpdateHot have no field in the activity; these lookups only attach
        // listeners.
        View view = ViewFinder.findRequiredView(source, R.id.ivBack, "method 'click'");
        ivBackView = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tvUpdateHot, "method 'click'");
        tvUpdateHotView = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    public View ivSearchIconView;
    public View tvClearHistoryView;
    public View ivBackView;
    public View tvUpdateHotView;
    public View ivSearchClearView;

    @Override
    public void unbind() {

    }
}
