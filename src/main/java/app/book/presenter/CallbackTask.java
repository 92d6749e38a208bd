package app.book.presenter;

import app.background.BookRepository;

/**
 * Puts the reader's book on the shelf, then tells the caller (subscribe button, or leaving the
 * reader with the book kept).
 */
public final class CallbackTask implements Runnable {
    public final ReadBookPresenter presenter;
    public final ReadBookPresenter.ChapterCallback callback;

    public CallbackTask(ReadBookPresenter presenter, ReadBookPresenter.ChapterCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void run() {
        BookRepository.saveBook(presenter.book);
        callback.onComplete();
    }
}
