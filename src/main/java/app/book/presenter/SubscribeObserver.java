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

/**
 * books, from the constructor, is shown only on error; onNext shows the freshly sorted shelf
 * instead.
 */
public class SubscribeObserver extends EmptyObserver {
    public final List books;
    public final ShelfPresenter presenter;

    public SubscribeObserver(ShelfPresenter presenter, List books) {
        this.presenter = presenter;
        this.books = books;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // When the presenter holds no books, a failure does nothing.
        if (presenter.books == null || presenter.books.isEmpty()) {
        } else {
            presenter.view.showBooks(books);
        }
    }


    @Override
    public void onNext(@NonNull Object o) {
        SubscribeData uploadResult = (SubscribeData) o;
        for (SubscribeUp dbCount : uploadResult.data) {
            // Entries with no id, and ids with no local book, are skipped.
            if (dbCount == null || TextUtils.isEmpty(dbCount._id)) {
                continue;
            }
            MoerBook book = DaoManager.getInstance().bookDao.queryBuilder()
                    .where(MoerBookDao.Properties._id.eq(dbCount._id))
                    .build()
                    .unique();

            if (book == null) {
                continue;
            }
            book.lastSection = dbCount.lastSection;

            // Sets bookHasUpdate, which makes ReadBookPresenter.start() refetch chapters.
            // Comparisons use the local times before they are overwritten below.
            if (DateUtils.isAfter(book.lastTime, dbCount.lastTime)) {
                book.bookHasUpdate = true;
            }
            if (DateUtils.isAfter(book.firstTime, dbCount.firstTime)) {
                // Uses realSize when it is known, otherwise chaptersCount. For example, realSize 0
                // and chaptersCount 120 give 120; if the server reports sectionNo 100, the reading
                // position resets to 0.
                int chaNum = book.realSize == 0 ? book.chaptersCount : book.realSize;
                if (chaNum > dbCount.sectionNo) {
                    book.setCurrChar(0);
                }
                book.clearCacheFlag = true;
            }
            int chaNum = book.realSize == 0 ? book.chaptersCount : book.realSize;
            if (chaNum > dbCount.sectionNo) {
                AsyncTask.execute(new BookTask(book, 1));
            }
            // Empty server times leave the local ones in place, but chaptersCount always takes the
            // server's sectionNo.
            if (!TextUtils.isEmpty(dbCount.lastTime)) {
                book.lastTime = dbCount.lastTime;
            }
            if (!TextUtils.isEmpty(dbCount.firstTime)) {
                book.firstTime = dbCount.firstTime;
            }
            book.chaptersCount = dbCount.sectionNo;
            DaoManager.getInstance().bookDao.insertOrReplace(book);
        }
        // The shelf is re-read after all updates, so the view gets the stored order.
        presenter.books = BookRepository.getSortedBooks();


        if (presenter.view != null) {
            presenter.view.showBooks(presenter.books);
        }
    }


}
