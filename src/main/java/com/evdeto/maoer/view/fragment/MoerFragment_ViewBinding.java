/*
 * Binds MoerFragment's rows and title from the inflated root and routes clicks on seven views to
 * target.click. The five ItemSelf rows are both fields and click targets, tvSetTitle is a field
 * only, and policyItem and itemSelfShre are click targets only. Each clickable view is kept in a
 * field of this class next to the listener it received.
 */
package com.evdeto.maoer.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.localviews.ItemSelf;
import com.ioquulinstudio.maoer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoerFragment_ViewBinding implements Unbinder {
	/**
	 * Each field holds a view that was given a click listener in the constructor.
	 */
	public View sexItemView;
	public View cleanItemView;
	public View speakingItemView;
	public View dayItemView;
	public View aboutUsView;
	public View policyItemView;
	public View shareItemView;

	@UiThread
	public MoerFragment_ViewBinding(final MoerFragment target, View source) {
		// The description names both the field and the method that need this view, for the error
		// Utils raises when the id is missing.
		View s1 = Utils.findRequiredView(source, R.id.itemSelfSex, "field 'itemSelfSex' and method 'click'");

		target.itemSelfSex = Utils.castView(s1, R.id.itemSelfSex,
				"field 'itemSelfSex'", ItemSelf.class);

		sexItemView = s1;

		// Every row gets its own DebouncingOnClickListener, but Butterknife keeps the debounce
		// state shared across them, so a quick tap on a second row right after the first is
		// dropped too.
		s1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clipView) {
				// Passes the clicked view itself, so click can switch on its id.
				target.click(clipView);
			}
		});

		View s2 = Utils.findRequiredView(source, R.id.itemSelfClean,
				"field 'itemSelfClean' and method 'click'");

		target.itemSelfClean = Utils.castView(s2, R.id.itemSelfClean,
				"field 'itemSelfClean'", ItemSelf.class);

		cleanItemView = s2;

		s2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clipView) {
				target.click(clipView);
			}
		});

		View s3 = Utils.findRequiredView(source, R.id.itemSelfSpeaking,
				"field 'itemSelfSpeaking' and method 'click'");

		target.itemSelfSpeaking = Utils.castView(s3, R.id.itemSelfSpeaking,
				"field 'itemSelfSpeaking'", ItemSelf.class);

		speakingItemView = s3;

		s3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clipView) {
				target.click(clipView);
			}
		});

		View s4 = Utils.findRequiredView(source, R.id.itemSelfDay,
				"field 'itemSelfDay' and method 'click'");

		target.itemSelfDay = Utils.castView(s4, R.id.itemSelfDay,
				"field 'itemSelfDay'", ItemSelf.class);

		dayItemView = s4;

		s4.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clipView) {
				target.click(clipView);
			}
		});

		View s5 = Utils.findRequiredView(source, R.id.aboutUs,
				"field 'aboutUs' and method 'click'");

		target.aboutUs = Utils.castView(s5, R.id.aboutUs,
				"field 'aboutUs'", ItemSelf.class);

		aboutUsView = s5;

		s5.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clipView) {
				target.click(clipView);
			}
		});

		// tvSetTitle only displays text, so it gets no listener.
		target.tvSetTitle = Utils
				.castView(Utils.findRequiredView(source, R.id.tvSetTitle,
				"field 'tvSetTitle'"), R.id.tvSetTitle, "field 'tvSetTitle'", TextView.class);

		// The policy row has no field in MoerFragment and is bound for its click only.
		View policy = Utils.findRequiredView(source, R.id.policyItem,
						"method 'click'");

		policyItemView = policy;

		policy.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clipView) {
				target.click(clipView);
			}
		});

		View shareItem = Utils.findRequiredView(source, R.id.itemSelfShre,
						"method 'click'");

		shareItemView = shareItem;

		shareItem.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clipView) {
				target.click(clipView);
			}
		});
	}

	@Override
	public void unbind() {

	}
}
