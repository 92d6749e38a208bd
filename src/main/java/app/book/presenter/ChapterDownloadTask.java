package app.book.presenter;

import app.database.DaoManager;

/**
 * Stores the reader's chapter list where the download service reads it (the ChapterInfo table,
 * see AssignChapterLoader), then hands the range to the subscriber, which starts the service.
 */
public final class ChapterDownloadTask implements Runnable {
    public final ReadBookPresenter presenter;
    public final ReadBookPresenter.ChapterCallback subscriber;

    public ChapterDownloadTask(ReadBookPresenter presenter, ReadBookPresenter.ChapterCallback subscriber) {
        this.presenter = presenter;
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        DaoManager.getInstance().chapterInfoDao.insertOrReplaceInTx(presenter.chapters);
        subscriber.onComplete();
    }
}
