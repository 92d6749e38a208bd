/*
 * Handles the result of fetching one chapter for an AssignDownloader: a body is stamped, saved to
 * the chapter cache and removed from the queue before the downloader advances, while a failure
 * also removes the entry and then continues, ends or fails the task.
 */
package download.task;

import android.text.TextUtils;

import persist.ChapterCache;
import app.remote.EmptyObserver;

import download.assign.AssignDownloadTask;

import com.evdeto.maoer.assign.AssignBean;
import com.evdeto.maoer.epub.epubdata.CharBodyData;

import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

public class ChapterDownloadSubscriber extends EmptyObserver {

    public final AssignDownloader owner;
    public final ChapterEntry chapter;
    public final Scheduler worker;

    public ChapterDownloadSubscriber(AssignDownloader owner, ChapterEntry chapter, Scheduler worker) {
        this.owner = owner;
        this.chapter = chapter;
        this.worker = worker;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        // Adding to the owner's disposables lets stop cancel this fetch.
        owner.disposables.add(disposable);
    }

    @Override
    public void onNext(Object object) {
        CharBodyData charBodyData = (CharBodyData) object;
        // Any exception here is handled as a failed fetch of this chapter (onError).
        try {
            // Stamped one hour after the current time.
            charBodyData.setTimeMillis(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1));
            charBodyData.setChaPos(chapter.chapterIndex);
            if (null != owner.assign)
                charBodyData.id = owner.assign.bookId;
            charBodyData.setChaUrl(chapter.link);

            ChapterCache.saveChapterContent(chapter.bookId, chapter.chapterIndex, chapter.chapterName, charBodyData.getDurChapterContent());

            // Removed under the owner's lock, matching the other writers of pending.
            synchronized (owner) {
                owner.pending.remove(chapter);
            }
            AssignDownloader.advance(owner, this.worker, true);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable th) {
        synchronized (owner) {
            // Removing again after a failing onNext is harmless because the entry is already gone.
            owner.pending.remove(chapter);
        }

        // DownloadAction emits this message when the chapter file already exists, so the queue
        // moves on without counting progress.
        boolean isLocaled = TextUtils.equals(th.getMessage(), "downloadedAssign");
        if (isLocaled) {
            AssignDownloader.advance(owner, this.worker, false);
        } else {
            if (owner.running) {
                // Other failures skip the chapter; when it was the last one the task ends.
                if (owner.isQueueEmpty()) {
                    owner.stop();
                    AssignBean bean = owner.assign;
                    // nothing was downloaded at all: report a failure
                    if (bean.progress == 0) {
                        ((AssignDownloadTask) owner).onTaskError(bean);
                    } else {
                        ((AssignDownloadTask) owner).onTaskEnd(bean);
                    }
                } else {
                    owner.fetchChapters(this.worker);
                }
            }
        }
    }
}
