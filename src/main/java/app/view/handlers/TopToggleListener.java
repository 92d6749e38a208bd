/*
 * Pins or unpins a subscribed book from its popup menu: it flips the given pinned state, writes
 * the matching top time to the stored book record, reloads the bookshelf through the fragment's
 * presenter and closes the popup.
 */
package app.view.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.evdeto.maoer.gen.MoerBookDao;
import com.evdeto.maoer.recyclerui.adapter.SubscribeAdapter;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.view.fragment.SubscribeFragment;

import org.greenrobot.greendao.query.WhereCondition;

import app.database.DaoManager;
import contract.SubscribePresenter;
import app.common.DateUtils;

public final class TopToggleListener implements View.OnClickListener {
	public final SubscribeAdapter adapter;
	public final MoerBook book;
	public final boolean pinned;
	public final PopupWindow popup;

	public TopToggleListener(SubscribeAdapter adapter, MoerBook book, boolean pinned, PopupWindow popup) {
		this.adapter = adapter;
		this.book = book;
		this.pinned = pinned;
		this.popup = popup;
	}

	@Override
	public final void onClick(View view) {
		SubscribeAdapter adapter = this.adapter;
		MoerBook book = this.book;
		// The stored flag is the current state, so clicking on a pinned book (true) unpins it.
		final boolean pinned = !this.pinned;
		final PopupWindow popup = this.popup;
		// A null book or empty id skips the database write, but the shelf still reloads and the
		// popup still closes.
		if(book != null && !TextUtils.isEmpty(book._id)) {
			DaoManager manager = DaoManager.getInstance();
			WhereCondition topTimeQuery = MoerBookDao.Properties._id.eq(book._id);
			MoerBook existBook = manager.bookDao.queryBuilder().where(topTimeQuery).build().unique();
			if (existBook != null) {
				// Pinning stores the current time formatted as text; unpinning clears it to an
				// empty string.
				existBook.topTime = pinned ? DateUtils.formatNow("yyyy-MM-dd HH:mm:ss") : "";
				manager.bookDao.insertOrReplace(existBook);
			}
		}
		((SubscribePresenter) ((SubscribeFragment) adapter.listener).presenter).reloadBookshelf();
		popup.dismiss();
	}
}
