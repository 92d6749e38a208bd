/*
 * Runnable that performs one book write chosen by type. Types 0 and 1 delete the book's chapters.
 * Type 2 records the book in the recent-reading history and posts a BookChangedEvent. Any other
 * type saves the book to the shelf.
 */
package app.background;

import com.evdeto.maoer.remotes.MoerBook;

import app.history.RecentBookStore;
import app.event.BookChangedEvent;

import java.util.List;

public final class BookTask implements Runnable {
    public final int type;
    public final MoerBook book;

    public BookTask(MoerBook book, int type) {
        this.type = type;
        this.book = book;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                BookRepository.deleteChaptersById(this.book._id);
                return;
            }
            case 1: {
                BookRepository.deleteChaptersById(this.book._id);
                return;
            }
            case 2: {
                MoerBook book = this.book;
                List<MoerBook> books = RecentBookStore.loadAll();
                // keep at most 80 recent books: drop the 80th before inserting
                if (books.size() >= 80 && (book = books.get(79)) != null) {
                    RecentBookStore.getInstance().historyDao.delete(book);
                }
                RecentBookStore.getInstance().historyDao.insertOrReplace(this.book);
                org.greenrobot.eventbus.EventBus.getDefault().post(new BookChangedEvent());
                return;
            }
        }

        // Only types other than 0, 1 and 2 reach this line, since those cases return early.
        BookRepository.saveBook(this.book);
    }
}
