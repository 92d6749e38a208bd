package persist;

import com.evdeto.maoer.epub.epubdata.ChapterInfo;

import java.util.List;

import app.database.DaoManager;

/**
 * Stores a book's chapter list (ChapterInfo table, keyed by link) off the main thread. type tells
 * the caller (1 from the reader's presenter); every list is stored the same way.
 */
public final class ChapterSaveTask implements Runnable {
    public final List<ChapterInfo> chapters;
    public final int type;

    public ChapterSaveTask(List<ChapterInfo> chapters, int type) {
        this.chapters = chapters;
        this.type = type;
    }

    @Override
    public void run() {
        DaoManager.getInstance().chapterInfoDao.insertOrReplaceInTx(chapters);
    }
}
