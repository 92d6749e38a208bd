package app.view.handlers;

import android.content.Context;
import android.view.View;

import com.evdeto.maoer.recyclerui.adapter.SetChooseAdapter;
import com.evdeto.maoer.recyclerui.adapter.StudyCharAdapter;
import com.evdeto.maoer.view.fragment.MoerFragment;

import helper.SettingChooseCallback;
import app.ui.dialog.SpeakerListDialog;
import locale.LanguageUtils;
import app.storage.AdTiming;

/**
 * Mode 0 marks the chosen row of a SpeakerListDialog list and applies that choice; mode 1 selects a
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
				// The adapter's listener must be a SpeakerListDialog and its listener a
				// SettingChooseCallback, or these casts throw.
				SpeakerListDialog.SpeakerListListener listener = ((SpeakerListDialog)adapter.listener).listener;
				if (listener != null) {
					SettingChooseCallback callback = (SettingChooseCallback)listener;
					switch (callback.mode) {
						case 0: {
							// gender choice: 0 picks the boys' books, 1 the girls'
							MoerFragment fragment = callback.fragment;
							fragment.sexDialog.dismiss();
							// Nothing changes when the choice matches the current mode or the
							// fragment has no activity; positions other than 0 and 1 only dismiss
							// the dialog.
							if (position != 0) {
								if (position != 1 || !AdTiming.isBoy() || fragment.getActivity() == null) {
									break;
								}
								fragment.isBoy = false;
								AdTiming.setBoy(false);
							} else {
								if (AdTiming.isBoy() || fragment.getActivity() == null) {
									break;
								}
								fragment.isBoy = true;
								AdTiming.setBoy(true);
							}
							// Recreated only after the preference is written, so the new activity
							// reads the new value.
							fragment.getActivity().recreate();
							break;
						}
						default: {
							// language choice: 0 switches to traditional, 1 to simplified
							MoerFragment fragment = callback.fragment;
							fragment.speakingDialog.dismiss();
							Context context;
							String language;
							// Same rules as the gender branch: unchanged language, a missing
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
				// Every row is redrawn, so the chapter that was current loses its highlight.
				adapter.notifyDataSetChanged();
				// The listener is told only after currentIndex is updated.
				adapter.listener.onChapterClick(position, 0);
				break;
			}
		}
	}
}
