/*
 * Assigns MasterTagFragment's viewLoading, refreshLayout and shuList from the inflated root by id,
 * and casts each one to its field type. No click handlers are bound here, because the fragment
 * sets its own listeners in initView.
 */
package com.evdeto.maoer.view.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.ioquulinstudio.maoer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class MasterTagFragment_ViewBinding implements Unbinder {

    @UiThread
    public MasterTagFragment_ViewBinding(MasterTagFragment target, View source) {
        target.viewLoading = Utils.castView(Utils.findRequiredView(source, R.id.viewLoading,
                "field 'viewLoading'"), R.id.viewLoading, "field 'viewLoading'",
                ViewLoading.class);

        target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.refreshLayout,
                "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);

        // The id recyclerClassBk fills the field shuList, and the description string names that
        // field in the error Utils raises when the view is missing or of another type.
        target.shuList = Utils.castView(Utils.findRequiredView(source, R.id.recyclerClassBk,
                "field 'shuList'"), R.id.recyclerClassBk, "field 'shuList'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
