package app.book.presenter;

import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.epub.epubdata.CharBodyData;

import persist.ChapterCache;

/**
 * Writes a fetched chapter's text to the chapter files, under the book id and position that
 * ChapterPresenter stamped onto the body.
 */
public final class ChapterCacheTask implements Runnable {
    public final ChapterInfo chapterInfo;
    public final CharBodyData body;

    public ChapterCacheTask(ChapterInfo chapterInfo, CharBodyData body) {
        this.chapterInfo = chapterInfo;
        this.body = body;
    }

    @Override
    public void run() {
        ChapterCache.saveChapterContent(body.id, body.getChaPos(), chapterInfo.getDurChapterName(), body.getDurChapterContent());
    }
}
