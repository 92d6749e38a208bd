/*
 * Connects ClassBkFragment to its layout by finding the list, the refresh layout and the loading
 * view by id, casting each to its field type and assigning it to the fragment. No click handlers
 * are wired here.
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

public class ClassBkFragment_ViewBinding implements Unbinder {
    @UiThread
    public ClassBkFragment_ViewBinding(ClassBkFragment fragment, View source) {
        // Each lookup throws, naming the quoted field, if the id is missing from source, and
        // castView throws if the view has a different type.
        fragment.recyclerClassBk = Utils.castView(Utils.findRequiredView(source, R.id.recyclerClassBk, "field 'recyclerClassBk'"), R.id.recyclerClassBk, "field 'recyclerClassBk'", RecyclerView.class);
        fragment.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        fragment.viewLoading = Utils.castView(Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'"), R.id.viewLoading, "field 'viewLoading'", ViewLoading.class);
    }

    @Override
    public void unbind() {

    }
}
