/*
 * Long-press handler on a subscribed book row that shows the adapter's action popup anchored to
 * the row's subscribe anchor view.
 */
package app.view.handlers;

import android.view.View;

import com.evdeto.maoer.recyclerui.adapter.SubscribeAdapter;
import com.evdeto.maoer.recyclerui.items.SubscribeHolder;
import com.evdeto.maoer.remotes.MoerBook;

public final class RemoveBookListener implements View.OnLongClickListener {
	public final SubscribeAdapter adapter;
	public final SubscribeHolder holder;
	public final MoerBook book;

	public RemoveBookListener(SubscribeAdapter adapter, SubscribeHolder holder, MoerBook book) {
		this.adapter = adapter;
		this.holder = holder;
		this.book = book;
	}

	@Override
	public final boolean onLongClick(View v) {
		SubscribeAdapter adapter = this.adapter;
		SubscribeHolder holder = this.holder;
		MoerBook book = this.book;
		try {
			adapter.showPopup(holder.subscribeAnchor, book);
		} catch (Exception e) {}
		// The long press always counts as consumed, even if showing the popup threw, so Android
		// does not follow it with a normal click.
		return true;
	}
}
