package action;

import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.view.activity.SubscribeModifyActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.Iterator;

import app.background.BookRepository;
import app.ui.dialog.PromptDialog;
import events.ReaderClosedEvent;

/**
 * The answer to SubscribeModifyActivity's removal prompt: confirming takes every checked book off
 * the shelf and out of the list; cancelling leaves both as they are.
 */
public final class ConfirmRemoveAction implements PromptDialog.PromptCallback {
    public final SubscribeModifyActivity activity;

    public ConfirmRemoveAction(SubscribeModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Iterator<MoerBook> it = activity.adapter.books.iterator();
        while (it.hasNext()) {
            MoerBook book = it.next();
            if (book.check) {
                BookRepository.deleteBook(book);
                it.remove();
            }
        }
        activity.adapter.notifyDataSetChanged();
        activity.updateCancelText(activity.adapter.getCheckedCount());
        if (activity.adapter.books.isEmpty()) {
            activity.loading.showLayout(activity.loading.emptyLayoutId);
        }
        // The shelf page reloads the stored list.
        EventBus.getDefault().post(new ReaderClosedEvent());
    }

    @Override
    public void onCancel() {
    }
}
