/*
 * Builds the download queue for one assignment on a background thread: it reads the book's cached
 * chapter list, adds a ChapterEntry to the downloader's pending list for every chapter in the
 * assigned range whose file is not stored yet, then emits the same AssignBean once with total and
 * hasTask filled in. AssignDownloader starts it from its constructor and reacts to that single
 * item.
 */
package download.task;

import com.evdeto.maoer.assign.AssignBean;
import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.epub.studysetting.SpeakerView;

import persist.ChapterCache;
import app.ui.dialog.SpeakerMusicDialog;

import io.reactivex.ObservableEmitter;

import java.util.List;
import java.util.Objects;

public final class AssignChapterLoader implements io.reactivex.ObservableOnSubscribe, SpeakerMusicDialog.SpeakerMusicHost {

    public final Object host;
    public final Object data;

    public AssignChapterLoader(SpeakerView speakerView, List list) {
        this.host = speakerView;
        this.data = list;
    }

    public AssignChapterLoader(AssignDownloader downloader, AssignBean assignBean) {
        this.host = downloader;
        this.data = assignBean;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Relies on the (AssignDownloader, AssignBean) constructor; a failed cast or an
        // out-of-range index below ends in the observer's onError.
        AssignDownloader downloader = (AssignDownloader) this.host;
        AssignBean assignBean = (AssignBean) this.data;
        Objects.requireNonNull(downloader);
        List<ChapterInfo> chapters = ChapterCache.queryChapters(assignBean.bookId);
        if (chapters != null && !chapters.isEmpty()) {
            // Both ends are inclusive list positions: startIndex 3 and endIndex 5 with chapter 4
            // already stored queue 3 and 5, so total becomes 2.
            for (int i = assignBean.startIndex; i <= assignBean.endIndex; i++) {
                ChapterEntry entry = new ChapterEntry();
                entry.assignId = assignBean.assignId;
                entry.bookId = assignBean.bookId;
                entry.chapterIndex = chapters.get(i).getCurrIndex();
                entry.chapterName = chapters.get(i).getDurChapterName();
                entry.link = chapters.get(i).link;
                if (!ChapterCache.hasChapterFile(chapters.get(i))) {
                    downloader.pending.add(entry);
                }
            }
        }
        assignBean.total = downloader.pending.size();
        boolean hasPending = false;
        if (assignBean.total > 0) {
            hasPending = true;
        }
        assignBean.hasTask = hasPending;
        emitter.onNext(assignBean);
    }
}
