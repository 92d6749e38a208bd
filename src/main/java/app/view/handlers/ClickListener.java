package app.view.handlers;

import android.content.Context;
import android.view.View;

import com.evdeto.maoer.recyclerui.adapter.SetChooseAdapter;
import com.evdeto.maoer.recyclerui.adapter.StudyCharAdapter;
import com.evdeto.maoer.view.fragment.MoerFragment;

import callbacks.MoerChooseCallback;
import dialog.SetChooseDialog;
import locale.LanguageUtils;
import app.storage.AdTiming;

/**
 * Mode 0 marks the chosen row of a SetChooseDialog list and applies that choice; mode 1 selects a
 * character in a StudyCharAdapter.
 */
public final class ClickListener implements View.OnClickListener {
	public final int mode;
	public final Object target;
	public final int position;

	public ClickListener(SetChooseAdapter target, int position) {
		this.target = target;
		this.position = position;
		mode = 0;
	}

	public ClickListener(StudyCharAdapter target, int position) {
		this.target = target;
		this.position = position;
		mode = 1;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {
			case 0: {
				SetChooseAdapter adapter = (SetChooseAdapter)target;
				int position = this.position;
				if (adapter.items != null) {
					// Exactly the clicked row ends up selected; a null list skips this, but the
					// choice is still applied below.
					for (int i = 0; i < adapter.items.size(); i++) {
						adapter.items.get(i).selected = position == i;
					}
					adapter.notifyDataSetChanged();
				}
				// The owner must be a SetChooseDialog and its listener a MoerChooseCallback, or
				// these casts throw.
				SetChooseDialog.OnChooseListener listener = ((SetChooseDialog)adapter.owner).listener;
				if (listener != null) {
					MoerChooseCallback callback = (MoerChooseCallback)listener;
					switch (callback.mode) {
						case 0: {
							// theme choice: 0 turns night mode on, 1 turns it off
							MoerFragment fragment = callback.fragment;
							fragment.themeDialog.dismiss();
							// Nothing changes when the choice matches the current mode or the
							// fragment has no activity; positions other than 0 and 1 only dismiss
							// the dialog.
							if (position != 0) {
								if (position != 1 || !AdTiming.isNightMode() || fragment.getActivity() == null) {
									break;
								}
								fragment.nightMode = false;
								AdTiming.setNightMode(false);
							} else {
								if (AdTiming.isNightMode() || fragment.getActivity() == null) {
									break;
								}
								fragment.nightMode = true;
								AdTiming.setNightMode(true);
							}
							// Recreated only after the preference is written, so the new activity
							// reads the new value.
							fragment.getActivity().recreate();
							break;
						}
						default: {
							// language choice: 0 switches to traditional, 1 to simplified
							MoerFragment fragment = callback.fragment;
							fragment.languageDialog.dismiss();
							Context context;
							String language;
							// Same rules as the theme branch: unchanged language, a missing
							// activity or an unknown position just dismiss.
							if (position != 0) {
								if (position != 1 || !LanguageUtils.isTraditional() || fragment.getActivity() == null) {
									break;
								}
								context = fragment.getContext();
								language = "zh_cn";
							} else {
								if (LanguageUtils.isTraditional() || fragment.getActivity() == null) {
									break;
								}
								context = fragment.getContext();
								language = "zh_tw";
							}
							LanguageUtils.setLanguage(context, language);
							fragment.getActivity().recreate();
							break;
						}
					}
				}
				break;
			}
			case 1: {
				StudyCharAdapter adapter = (StudyCharAdapter)target;
				int position = this.position;
				adapter.currentIndex = position;
				// The payload 0 reaches onBindViewHolder, allowing a partial rebind of this row.
				adapter.notifyItemChanged(position, 0);
				// The listener is told only after currentIndex is updated.
				adapter.listener.onCharSelected(position, 0);
				break;
			}
		}
	}
}
