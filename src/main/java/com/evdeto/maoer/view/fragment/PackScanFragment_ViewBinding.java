/*
 * Assigns PackScanFragment's recyclerPackScan and viewLoading from the inflated root by id, and
 * casts each one to its field type. No click listeners are attached.
 */
package com.evdeto.maoer.view.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.ioquulinstudio.maoer.R;

import butterknife.internal.Utils;

public class PackScanFragment_ViewBinding implements Unbinder {

	@UiThread
	public PackScanFragment_ViewBinding(PackScanFragment target, View source) {
		// The description string names the field in the error Utils raises when the view is
		// missing or of another type.
		target.recyclerPackScan = Utils.castView(Utils.findRequiredView(source,
				R.id.recyclerPackScan, "field 'recyclerPackScan'"), R.id.recyclerPackScan,
				"field 'recyclerPackScan'", RecyclerView.class);

		target.viewLoading = Utils.castView(Utils.findRequiredView(source, R.id.viewLoading,
				"field 'viewLoading'"), R.id.viewLoading, "field 'viewLoading'", ViewLoading.class);
	}

	@Override
	public void unbind() {

	}
}
