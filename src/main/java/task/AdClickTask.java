package task;

import com.evdeto.maoer.remotes.MoerBook;

import app.background.BookRepository;
import app.book.presenter.ReadBookPresenter;
import app.storage.AdTiming;
import app.storage.AppInitializer;
import model.AnchorItem;
import r0.ChapterCache;
import r0.FileUtils;

/**
 * For a book whose chapters the shelf update found republished (clearCacheFlag): drops its stored
 * chapter list and chapter files, then loads the list from the server again.
 *
 * Built with a background track (SpeakerMusicDialog), it plays that track instead: the dialog has
 * stored its index (BGM_SPEKER) by the time this runs on the main thread.
 */
public final class AdClickTask implements Runnable {
    public final ReadBookPresenter presenter;
    public final AnchorItem track;

    public AdClickTask(ReadBookPresenter presenter) {
        this.presenter = presenter;
        this.track = null;
    }

    public AdClickTask(AnchorItem track) {
        this.presenter = null;
        this.track = track;
    }

    @Override
    public void run() {
        if (track != null) {
            AppInitializer player = AppInitializer.getInstance();
            player.play(player.getSource(AdTiming.getSpeakerBgmIndex()));
            return;
        }
        MoerBook book = presenter.book;
        BookRepository.deleteChaptersById(book._id);
        FileUtils.deleteRecursively(FileUtils.speakerRootDir + ChapterCache.sanitizeFileName(book._id));
        presenter.loadChapters();
    }
}
