package task;

import com.evdeto.maoer.epub.NetPageLoader;
import com.evdeto.maoer.epub.epubdata.ChapterInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import persist.ChapterCache;

/**
 * Start of a chapter fetch: a chapter whose file is cached already completes at once; otherwise
 * its link goes into the loader's pending queue and the chapter is emitted for the request.
 */
public final class ChapterBodyOnSubscribe implements ObservableOnSubscribe<ChapterInfo> {
    public final NetPageLoader loader;
    public final int index;

    public ChapterBodyOnSubscribe(NetPageLoader loader, int index) {
        this.loader = loader;
        this.index = index;
    }

    @Override
    public void subscribe(ObservableEmitter<ChapterInfo> emitter) {
        ChapterInfo chapterInfo = loader.book.getChapterList().get(index);
        if (!ChapterCache.hasChapterFile(chapterInfo)) {
            loader.updateRequestQueue(NetPageLoader.listHandle.ADD, chapterInfo.link);
            emitter.onNext(chapterInfo);
        }
        emitter.onComplete();
    }
}
