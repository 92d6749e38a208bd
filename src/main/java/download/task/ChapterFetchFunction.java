/*
 * Maps any upstream item to the RankApi request for one chapter body, using the link of the
 * wrapped ChapterEntry or ChapterInfo.
 */
package download.task;

import io.reactivex.functions.Function;

import app.remote.RankApi;

import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.epub.epubdata.CharBodyData;

import io.reactivex.Observable;

public final class ChapterFetchFunction implements Function {

    // 0 wraps a ChapterEntry, 1 wraps a ChapterInfo
    public final int kind;
    public final Object target;

    public ChapterFetchFunction(ChapterInfo chapterInfo) {
        this.kind = 1;
        this.target = chapterInfo;
    }

    public ChapterFetchFunction(ChapterEntry chapterEntry) {
        this.kind = 0;
        this.target = chapterEntry;
    }

    @Override
    public final Object apply(Object object) {
        Observable<CharBodyData> observable = null;
        switch (this.kind) {
            case 0: {
                // Exceptions raised here propagate, so flatMap delivers them to the subscriber's
                // onError.
                return new RankApi().fetchChapterBody(((ChapterEntry) this.target).link);
            }
            default: {
                // For a ChapterInfo an exception while creating the request is swallowed and null
                // is returned.
                try {
                    RankApi downLoadApi = new RankApi();
                    observable = downLoadApi.fetchChapterBody(((ChapterInfo) this.target).link);
                } catch (Exception ignore) {
                }
                return observable;
            }
        }
    }
}
