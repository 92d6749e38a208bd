/*
 * Opens the study screen for a subscribed book when its row is clicked, first marking that book
 * object as read.
 */
package app.view.handlers;

import android.view.View;

import com.evdeto.maoer.recyclerui.adapter.SubscribeAdapter;
import com.evdeto.maoer.recyclerui.items.SubscribeHolder;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.view.activity.StudyActivity;
import com.evdeto.maoer.view.fragment.SubscribeFragment;

import callback.FragmentContract;

public final class ReadBookListener implements View.OnClickListener {
	public final SubscribeAdapter adapter;
	public final MoerBook book;
	public final SubscribeHolder holder;

	public ReadBookListener(SubscribeAdapter adapter, MoerBook book, int position, SubscribeHolder holder) {
		this.adapter = adapter;
		this.book = book;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		SubscribeAdapter adapter = this.adapter;
		MoerBook book = this.book;
		SubscribeHolder holder = this.holder;
		FragmentContract listener = adapter.listener;
		// The adapter's listener must be the SubscribeFragment, whose context launches the
		// activity.
		SubscribeFragment fragment = (SubscribeFragment)listener;
		// Set before launch so the object handed to StudyActivity already carries the flag;
		// nothing is written to the database here.
		book.readed = true;
		StudyActivity.launch(fragment.getContext(), book);
	}
}
