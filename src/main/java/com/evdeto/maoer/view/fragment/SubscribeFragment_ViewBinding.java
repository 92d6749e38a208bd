/*
 * Wires the shelf fragment's two view fields once its layout exists. Each id is looked up in the
 * source view, required to be present, and cast to the field's type before it is assigned.
 */
package com.evdeto.maoer.view.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.ioquulinstudio.maoer.R;

import butterknife.internal.Utils;

/**
 * Binds the shelf list and its loading view by id; both come from fragment_pack_scan.
 */
public class SubscribeFragment_ViewBinding implements Unbinder {
	@UiThread
	public SubscribeFragment_ViewBinding(SubscribeFragment target, View source) {
		// Binding fails, naming the quoted field, if the id is absent or the view found is not a
		// RecyclerView.
		target.recyclerSubscribe = Utils.castView(Utils.findRequiredView(source,
				R.id.recyclerPackScan, "field 'recyclerSubscribe'"), R.id.recyclerPackScan,
				"field 'recyclerSubscribe'", RecyclerView.class);

		target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.viewLoading,
				"field 'loadingView'"), R.id.viewLoading, "field 'loadingView'", ViewLoading.class);
	}

	@Override
	public void unbind() {

	}
}
