/*
 * Drives the download of one assignment's chapters one at a time. The constructor loads the
 * pending queue in the background, registers the task with its service and starts it when the
 * service allows. fetchChapters then picks the next uncached entry and starts its fetch, whose
 * ChapterDownloadSubscriber calls advance or fetchChapters again, so each finished chapter
 * triggers the next. The pending list, running and the AssignBean's progress are shared between
 * the main thread and the fetch scheduler, and a subclass must be an AssignDownloadTask because
 * the callbacks cast to it.
 */
package download.task;

import android.content.Intent;

import com.evdeto.maoer.assign.AssignBean;
import com.evdeto.maoer.services.BkAssignService;

import download.assign.AssignDownloadTask;

import app.remote.EmptyObserver;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class AssignDownloader implements AssignTask {

    public AssignBean assign;
    public io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Chapters still to fetch, filled by AssignChapterLoader; removals elsewhere lock on this
     * downloader.
     */
    public List<ChapterEntry> pending;
    public int taskIndex;
    public boolean running = false;
    /**
     * Set once the next-entry source emits null; after that fetchChapters starts nothing.
     */
    public boolean exhausted = false;

    public AssignDownloader(int index, AssignBean assign) {
        this.taskIndex = index;
        this.assign = assign;
        pending = new ArrayList<>();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        Observable.create(new AssignChapterLoader(this, assign))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new EmptyObserver() {
                    @Override
                    public void onNext(Object object) {
                        AssignBean bean = (AssignBean) object;
                        // hasTask means pending is non-empty, so pending.get(0) below has an
                        // entry.
                        if (bean.hasTask) {
                            AssignDownloadTask task = ((AssignDownloadTask) AssignDownloader.this);
                            BkAssignService service = task.service;
                            if (service.canStart()) {
                                task.start(task.service.scheduler);
                            }
                            // Registered under taskIndex whether or not it could start now.
                            task.service.taskMap.put(task.taskIndex, task);
                            BkAssignService s = task.service;
                            Objects.requireNonNull(s);
                            Intent intent = new Intent("BK_ASSIGN_TASKADD");
                            intent.putExtra("BK_ASSIGN_ONE", bean);
                            s.sendBroadcast(intent);
                            // Only when start ran; refreshes the notification with the first
                            // queued chapter.
                            if (AssignDownloader.this.running) {
                                AssignDownloader.this.enqueueChapter(AssignDownloader.this.pending.get(0));
                            }
                        } else {
                            ((AssignDownloadTask) AssignDownloader.this).onTaskEnd(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable th) {
                        // Marks the assignment as having no task before reporting the failure.
                        assign.hasTask = false;
                        ((AssignDownloadTask) AssignDownloader.this).onTaskError(assign);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    // counts a finished chapter, then either ends the task or requests the next chapter
    public static void advance(AssignDownloader taskBase, Scheduler scheduler, boolean isChapterDownloaded) {
        if (taskBase.running) {
            if (isChapterDownloaded) {
                AssignBean bean = taskBase.assign;
                // Locks the bean so concurrent completions cannot lose an increment; the cap keeps
                // progress at most total, e.g. progress 5 of total 5 stays 5.
                synchronized (bean) {
                    int done = bean.progress;
                    if (done < bean.total) {
                        bean.progress = done + 1;
                    }
                }
            }
            // An empty queue means every chapter was handled: stop, then report the end once.
            if (taskBase.isQueueEmpty()) {
                taskBase.stop();
                AssignBean assignBean = taskBase.assign;
                ((AssignDownloadTask) taskBase).onTaskEnd(assignBean);
                return;
            }
            AssignBean assignBean = taskBase.assign;
            BkAssignService service = ((AssignDownloadTask) taskBase).service;
            Objects.requireNonNull(service);
            // Otherwise listeners learn that progress changed before the next chapter is
            // requested.
            Intent intent = new Intent("BK_ASSIGN_TASKPENDING");
            intent.putExtra("BK_ASSIGN_ONE", assignBean);
            service.sendBroadcast(intent);
            taskBase.fetchChapters(scheduler);
        }
    }

    /**
     * Does not touch pending: it only refreshes the service notification for this chapter, at most
     * once per 1000 ms while the service is running, with the check and the timestamp update under
     * the service lock so two threads cannot both pass.
     */
    public final void enqueueChapter(ChapterEntry chapterEntry) {
        if (!this.running) {
            return;
        }
        AssignDownloadTask task = ((AssignDownloadTask) AssignDownloader.this);
        BkAssignService service = task.service;
        AssignBean assignBean = task.currentAssign;
        synchronized (service) {
            if (BkAssignService.running && System.currentTimeMillis() - service.lastStartTime >= 1000L) {
                service.lastStartTime = System.currentTimeMillis();
                service.updateNotification(chapterEntry, assignBean);
            }
        }
    }

    public final synchronized void fetchChapters(Scheduler scheduler) {
        if (this.isQueueEmpty()) {
            return;
        }
        // When the source finds every remaining entry cached, its null item arrives as onError,
        // which ends the task.
        if (!exhausted) {
            // DownloadAction(this) has no subscribeOn, so the next entry is chosen on the calling
            // thread while this method's lock is held.
            Observable.create(new DownloadAction(this))
                    .subscribe(new EmptyObserver() {
                        @Override
                        public void onNext(Object object) {
                            final ChapterEntry chapterEntry = (ChapterEntry) object;
                            if (null != chapterEntry) {
                                synchronized (AssignDownloader.this) {
                                    AssignDownloader.this.enqueueChapter(chapterEntry);
                                    // Re-checks the cache, fetches the body on the given scheduler
                                    // and handles the result on the main thread.
                                    Observable.create(new DownloadAction(chapterEntry))
                                            .flatMap(new ChapterFetchFunction(chapterEntry))
                                            .subscribeOn(scheduler)
                                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribe(new ChapterDownloadSubscriber(AssignDownloader.this, chapterEntry, scheduler));
                                }
                            } else {
                                exhausted = true;
                            }
                        }

                        @Override
                        public void onError(Throwable th) {
                            AssignDownloader taskBase = AssignDownloader.this;
                            AssignBean bean = taskBase.assign;
                            ((AssignDownloadTask) taskBase).onTaskError(bean);
                        }
                    });
        }
    }

    @Override
    public AssignBean getAssign() {
        return this.assign;
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    public boolean isQueueEmpty() {
        return this.pending.isEmpty();
    }

    @Override
    public void start(Scheduler scheduler) {
        // Does nothing with an empty queue; since stop clears pending, start alone cannot restart
        // a stopped task.
        if (!isQueueEmpty()) {
            // A disposed CompositeDisposable disposes anything added later, so a fresh one is
            // needed for the new subscriptions.
            if (this.disposables.isDisposed()) {
                this.disposables = new io.reactivex.disposables.CompositeDisposable();
            }
            this.running = true;
            fetchChapters(scheduler);
        }
    }

    // Reports nothing: the callers that end a task report its end or failure once themselves.
    @Override
    public void stop() {
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
        this.running = false;
        if (!isQueueEmpty()) {
            this.pending.clear();
        }
    }
}
