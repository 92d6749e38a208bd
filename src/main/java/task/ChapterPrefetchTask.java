package task;

import com.evdeto.maoer.epub.epubdata.ChapterInfo;

import java.util.List;

import app.database.DaoManager;

/**
 * Stores a book's chapter list in the ChapterInfo table, replacing the rows of the same links, so
 * the next opening finds it without asking the server. The second argument names the caller
 * (0 NetPageLoader) and does not change the work.
 */
public final class ChapterPrefetchTask implements Runnable {
    public final List<ChapterInfo> chapters;

    public ChapterPrefetchTask(List<ChapterInfo> chapters, int caller) {
        this.chapters = chapters;
    }

    @Override
    public void run() {
        DaoManager.getInstance().chapterInfoDao.insertOrReplaceInTx(chapters);
    }
}
