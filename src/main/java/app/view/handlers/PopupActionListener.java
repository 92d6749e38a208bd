/*
 * Click handler for a book's popup menu: mode 0 opens the book's study description screen, mode 1
 * asks for confirmation before removing the book from the subscription list. The constructor
 * overload chosen fixes the mode, and with it the type that target is cast to. Either way the
 * popup is dismissed once the action has been started.
 */
package app.view.handlers;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.evdeto.maoer.recyclerui.adapter.SubscribeAdapter;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.view.activity.StudyDescActivity;
import com.evdeto.maoer.view.fragment.SubscribeFragment;
import com.ioquulinstudio.maoer.R;

import callbacks.RemoveBookCallback;
import app.ui.dialog.PromptDialog;

public final class PopupActionListener implements View.OnClickListener {
	public final int mode;
	public final Object target;
	public final MoerBook book;
	public final PopupWindow popup;

	public PopupActionListener(SubscribeAdapter target, MoerBook book, PopupWindow popup) {
		this.target = target;
		this.book = book;
		this.popup = popup;
		mode = 1;
	}

	public PopupActionListener(View target, MoerBook book, PopupWindow popup) {
		this.target = target;
		this.book = book;
		this.popup = popup;
		mode = 0;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {
			case 0: {
				View target = (View)this.target;
				MoerBook book = this.book;
				PopupWindow popup = this.popup;
				StudyDescActivity.start(target.getContext(), book._id);
				popup.dismiss();
				break;
			}
			// Any mode other than 0 takes this removal path.
			case 1: default: {
				SubscribeAdapter adapter = (SubscribeAdapter)this.target;
				MoerBook book = this.book;
				PopupWindow popup = this.popup;
				// The adapter's listener must be a SubscribeFragment or this cast throws.
				SubscribeFragment fragment = (SubscribeFragment)adapter.listener;
				FragmentActivity activity = fragment.getActivity();
				PromptDialog prompts = new PromptDialog(activity);
				prompts.showTitle(R.string.remove_book_study);
				prompts.descText.setText(R.string.remove_book_study_desc);
				// The book is not removed here; removal is left to RemoveBookCallback, handed to
				// the prompt.
				prompts.setCallback(new RemoveBookCallback(fragment, book));
				prompts.show();
				popup.dismiss();
				break;
			}
		}
	}
}
