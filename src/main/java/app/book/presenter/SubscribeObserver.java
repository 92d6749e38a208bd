/*
 * Applies server update data to stored shelf books. For each entry it finds the book by _id in the
 * database, copies the latest section, sets the update and cache-clear flags by comparing dates,
 * and writes the book back. It then reloads the sorted shelf into the presenter and shows it. On
 * failure it shows the list passed in the constructor, but only if the presenter already has
 * books.
 */
package app.book.presenter;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evdeto.maoer.gen.MoerBookDao;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.remotes.subscribe.SubscribeData;
import com.evdeto.maoer.remotes.subscribe.SubscribeUp;

import java.util.List;

import app.database.DaoManager;
import app.remote.EmptyObserver;
import app.background.BookRepository;
import app.background.BookTask;
import app.common.DateUtils;

public class SubscribeObserver extends EmptyObserver {
    public final List books;
    public final ShelfPresenter presenter;

    public SubscribeObserver(ShelfPresenter presenter, List books) {
        this.presenter = presenter;
        this.books = books;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (presenter.books == null || presenter.books.isEmpty()) {
        } else {
            presenter.view.showBooks(books);
        }
    }


    @Override
    public void onNext(@NonNull Object o) {
        SubscribeData subscribeData = (SubscribeData) o;
        // Entries that are null or have an empty id are skipped, and so are ids with no stored
        // book.
        for (SubscribeUp latest : subscribeData.data) {
            if (latest == null || TextUtils.isEmpty(latest._id)) {
                continue;
            }
            MoerBook book = DaoManager.getInstance().bookDao.queryBuilder()
                    .where(MoerBookDao.Properties._id.eq(latest._id))
                    .build()
                    .unique();

            if (book == null) {
                continue;
            }
            book.lastSection = latest.lastSection;

            // The update flag is only ever set here, never cleared; ReadBookPresenter clears it
            // after a fresh chapter load.
            if (DateUtils.isAfter(book.lastTime, latest.lastTime)) {
                book.bookHasUpdate = true;
            }
            if (DateUtils.isAfter(book.firstTime, latest.firstTime)) {
                // realSize counts unless it is 0; for example, realSize 0, chaptersCount 120 and
                // sectionNo 100 give 120 > 100, so reading position resets to chapter 0.
                int chaNum = book.realSize == 0 ? book.chaptersCount : book.realSize;
                if (chaNum > latest.sectionNo) {
                    book.setCurrChar(0);
                }
                // ReadBookPresenter.start sees this flag and clears the cache before loading
                // chapters again.
                book.clearCacheFlag = true;
            }
            int chaNum = book.realSize == 0 ? book.chaptersCount : book.realSize;
            if (chaNum > latest.sectionNo) {
                AsyncTask.execute(new BookTask(book, 1));
            }
            // Empty server times leave the stored times in place, while chaptersCount below is
            // always overwritten.
            if (!TextUtils.isEmpty(latest.lastTime)) {
                book.lastTime = latest.lastTime;
            }
            if (!TextUtils.isEmpty(latest.firstTime)) {
                book.firstTime = latest.firstTime;
            }
            book.chaptersCount = latest.sectionNo;
            DaoManager.getInstance().bookDao.insertOrReplace(book);
        }
        // The sorted shelf is reread after every entry is saved, so the view gets the updated
        // records.
        presenter.books = BookRepository.getSortedBooks();


        if (presenter.view != null) {
            presenter.view.showBooks(presenter.books);
        }
    }


}
