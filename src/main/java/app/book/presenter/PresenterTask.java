package app.book.presenter;

import com.evdeto.maoer.remotes.MoerBook;

import java.util.List;

import app.background.BookRepository;
import app.storage.UiHandler;

/**
 * id picks the step. 0 and 1 reload the sorted shelf, meant for a background thread. 0 hands the
 * result to ShelfUpdateTask; 1 posts id 2 to the main thread. Any other id shows presenter.books
 * on the view.
 */
public final class PresenterTask implements Runnable {
    public final int id;
    public final ShelfPresenter presenter;

    public PresenterTask(ShelfPresenter presenter, int id) {
        this.id = id;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (id) {
            case 0:
                // Reads the shelf in the background, then continues on the main thread
                // The result is stored on the presenter and also passed on.
                List<MoerBook> books = presenter.books = BookRepository.getSortedBooks();
                UiHandler.handler.post(new ShelfUpdateTask(presenter, books));
                return;
            case 1:
                presenter.books = BookRepository.getSortedBooks();
                UiHandler.handler.post(new PresenterTask(presenter, 2));
                return;
            default:
                presenter.view.showBooks(presenter.books);
                return;
        }
    }
}
