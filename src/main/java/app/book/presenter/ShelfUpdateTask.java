package app.book.presenter;

import android.text.TextUtils;

import com.evdeto.maoer.remotes.MoerBook;

import java.util.ArrayList;
import java.util.List;

import app.remote.BookApi;
import app.remote.RankApi;
import config.Constants;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the book server for the latest records of the shelf's books (their ids joined by commas)
 * and lets SubscribeObserver update them. An empty shelf is shown at once.
 */
public final class ShelfUpdateTask implements Runnable {
    public final ShelfPresenter presenter;
    public final List<MoerBook> books;

    public ShelfUpdateTask(ShelfPresenter presenter, List<MoerBook> books) {
        this.presenter = presenter;
        this.books = books;
    }

    @Override
    public void run() {
        if (books.isEmpty()) {
            presenter.view.showBooks(books);
            return;
        }
        List<String> ids = new ArrayList<>();
        for (MoerBook book : books) {
            ids.add(book._id);
        }
        new RankApi().createRetrofit("http://api.books.example").create(BookApi.class)
                .getRecentSubscribes("updated", TextUtils.join(",", ids), Constants.LANGUAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscribeObserver(presenter, books));
    }
}
