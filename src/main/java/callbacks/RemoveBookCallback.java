package callbacks;

import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.view.fragment.SubscribeFragment;

import app.background.BookRepository;
import app.ui.dialog.PromptDialog;
import contract.SubscribePresenter;

/**
 * Confirming the prompt takes the book off the shelf and shows the shelf again; cancelling keeps it.
 */
public final class RemoveBookCallback implements PromptDialog.PromptCallback {
    public final SubscribeFragment fragment;
    public final MoerBook book;

    public RemoveBookCallback(SubscribeFragment fragment, MoerBook book) {
        this.fragment = fragment;
        this.book = book;
    }

    @Override
    public void onConfirm() {
        BookRepository.deleteBook(book);
        ((SubscribePresenter) fragment.presenter).reloadBookshelf();
    }

    @Override
    public void onCancel() {
    }
}
