package task;

import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.view.activity.SubscribeModifyActivity;

import app.background.BookRepository;
import app.book.presenter.ReadBookPresenter;
import app.storage.AdTiming;
import app.storage.BgmPlayer;
import model.AnchorItem;
import persist.ChapterCache;
import app.storage.FileUtils;

/**
 * For a book whose chapters the shelf update found republished (clearCacheFlag): drops its stored
 * chapter list and chapter files, then loads the list from the server again.
 *
 * Built with a background track (SpeakerMusicDialog), it plays that track instead: the dialog has
 * stored its index (BGM_SPEKER) by the time this runs on the main thread.
 *
 * Built with the shelf editor, it fills the editor's list with the shelf's books, or shows its
 * empty view.
 */
public final class PostedTask implements Runnable {
    public final ReadBookPresenter presenter;
    public final AnchorItem track;
    public SubscribeModifyActivity editor;

    public PostedTask(ReadBookPresenter presenter) {
        this.presenter = presenter;
        this.track = null;
    }

    public PostedTask(AnchorItem track) {
        this.presenter = null;
        this.track = track;
    }

    public PostedTask(SubscribeModifyActivity editor) {
        this((AnchorItem) null);
        this.editor = editor;
    }

    @Override
    public void run() {
        if (editor != null) {
            editor.adapter.books = BookRepository.getSortedBooks();
            editor.adapter.notifyDataSetChanged();
            editor.loading.showLayout(editor.adapter.books.isEmpty() ? editor.loading.emptyLayoutId : editor.loading.contentId);
            return;
        }
        if (track != null) {
            BgmPlayer player = BgmPlayer.getInstance();
            player.play(player.getSource(AdTiming.getSpeakerBgmIndex()));
            return;
        }
        MoerBook book = presenter.book;
        BookRepository.deleteChaptersById(book._id);
        FileUtils.deleteRecursively(FileUtils.speakerRootDir + ChapterCache.sanitizeFileName(book._id));
        presenter.loadChapters();
    }
}
