package task;

import com.evdeto.maoer.remotes.MoerBook;

import app.background.BookRepository;
import app.book.presenter.ReadBookPresenter;
import r0.ChapterCache;
import r0.FileUtils;

/**
 * For a book whose chapters the shelf update found republished (clearCacheFlag): drops its stored
 * chapter list and chapter files, then loads the list from the server again.
 */
public final class AdClickTask implements Runnable {
    public final ReadBookPresenter presenter;

    public AdClickTask(ReadBookPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        MoerBook book = presenter.book;
        BookRepository.deleteChaptersById(book._id);
        FileUtils.deleteRecursively(FileUtils.speakerRootDir + ChapterCache.sanitizeFileName(book._id));
        presenter.loadChapters();
    }
}
