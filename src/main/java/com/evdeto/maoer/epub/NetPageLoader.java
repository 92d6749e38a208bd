/*
 * Loads a book's chapter list and chapter bodies over the network for the page layout, storing
 * bodies on disk so readCachedContent can later serve them. loadChapterList fetches the list only
 * when the book has none, numbers each entry and then opens the saved chapter and page. The
 * preload overrides call preloadChapter for nearby chapters. preloadChapter runs fetches on a
 * 20-thread pool, tracks in-flight links in pendingUrls and requested indexes in queuedIndexes,
 * and on success saves the body and calls refreshAdjacentPages, which hands off to the PageLayout
 * preload methods directly.
 */
package com.evdeto.maoer.epub;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.epub.epubdata.CharBodyData;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.remotes.chas.CharData;
import com.evdeto.maoer.remotes.chas.CharParentBean;

import app.storage.UiHandler;

import download.task.ChapterFetchFunction;

import app.remote.EmptyObserver;
import app.remote.RankApi;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.rx.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import persist.ChapterCache;
import app.storage.FileUtils;

import task.ChapterBodyOnSubscribe;
import persist.ChapterSaveTask;
import task.ChapterPreloadTask;

public class NetPageLoader extends PageLayout {

    /**
     * Links of chapter fetches now in flight. preloadChapter starts no new fetch once 20 are
     * listed, matching the pool size, and a fetch's onNext or onError takes its link out again.
     */
    public List<String> pendingUrls = new ArrayList<>();
    /**
     * Chapter indexes already requested. Success leaves the index here, so this loader asks for
     * that chapter only once, while onError takes it out so a later preload can retry.
     */
    public List<Integer> queuedIndexes = new ArrayList<>();
    public ExecutorService threadPool;//线程池
    public Scheduler loadScheduler;

    public NetPageLoader(ContentPage page, MoerBook book, PageCallback listener) {
        super(page, book, listener);
        // Chapter body fetches run on this pool of up to 20 threads through loadScheduler. Idle
        // threads end after a minute, so a loader left behind keeps none.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(20, 20, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<>());
        pool.allowCoreThreadTimeOut(true);
        threadPool = pool;
        loadScheduler = new ExecutorScheduler(threadPool, false);
    }

    /**
     * Called after a chapter body arrives. If it is the current, previous or next chapter, the
     * matching PageLayout preload runs through the private super wrappers, not this class's
     * overrides, so handling a result does not call preloadChapter again. A static method cannot
     * call super itself, hence the wrappers.
     */
    public static void refreshAdjacentPages(NetPageLoader netPageLoader, int chapter) {

        // 如果是当前加载的章节
        if (chapter == netPageLoader.currentIndex) {
            netPageLoader.superPreloadForwardDelayed();
        }

        // 如果是上一章回调
        if (chapter == netPageLoader.currentIndex - 1) {
            netPageLoader.superPreloadBackward();
        }

        // 如果是下一章回调
        if (chapter == netPageLoader.currentIndex + 1) {
            netPageLoader.superPreloadForward();
        }
    }

    @Override
    public void loadChapterList() {
        try {
            // Fetches the list only when the book holds none. Otherwise the stored list is reused
            // and the page loads at once.
            if (book.getChapterList().isEmpty()) {
                new RankApi().fetchChapterList(book._id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new EmptyObserver<CharParentBean>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                CompositeDisposable disposables = compositeDisposable;
                                if (disposables != null) {
                                    disposables.add(disposable);
                                }
                            }

                            @Override
                            public void onNext(CharParentBean charParentBean) {
                                // Set before the response is checked, so the list counts as ready
                                // even when the body has no sections, and loadPage then runs on
                                // whatever list the book holds.
                                chapterListReady = true;
                                if (charParentBean != null && charParentBean.data != null) {
                                    List<ChapterInfo> chapterInfoList = charParentBean.data.sections;
                                    if (chapterInfoList != null) {
                                        book.realSize = chapterInfoList.size();
                                        for (int i = 0; i < chapterInfoList.size(); i++) {
                                            ChapterInfo chapterInfo = chapterInfoList.get(i);
                                            chapterInfo.setId(book._id);
                                            // Each entry's fetch URL is the response's sectionApi
                                            // with the chapter num appended. Its index is its
                                            // position in the list, which readCachedContent and
                                            // preloadChapter rely on.
                                            chapterInfo.link = charParentBean.data.sectionApi + chapterInfo.num;
                                            chapterInfo.setCurrIndex(i);
                                        }
                                        if (!chapterInfoList.isEmpty()) {
                                            // Saved on a background thread. An empty list is
                                            // neither saved nor set on the book.
                                            AsyncTask.execute(new ChapterSaveTask(chapterInfoList, 0));
                                            //章节列表有了，更新书籍的章节列表
                                            book.setChapterList(chapterInfoList);
                                        }
                                    }
                                }
                                // Runs even when the response had no data, opening the saved
                                // chapter and page.
                                loadPage(book.getCurrChar(), book.getCurrPage());
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // No list: the page shows the error text instead of loading.
                                currChapter = new TxtChapter(currentIndex, null);
                                currChapter.status = TxtChapter.Status.ERROR;
                                contentPage.drawCurPage();
                            }
                        });
            } else {
                chapterListReady = true;
                book.realSize = book.getChapterList().size();
                // realSize comes from the stored list, as in the fetch branch, and bounds the
                // preload windows.
                loadPage(book.getCurrChar(), book.getCurrPage());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public String readCachedContent(ChapterInfo chapterInfo) {
        String data = null;
        // Cache path: the sanitized book id as a folder under speakerRootDir, and a name built
        // from chapter index and title with "data6" appended. The lookup only finds a body stored
        // under the same index and title.
        File file = new File(FileUtils.speakerRootDir + ChapterCache.sanitizeFileName(chapterInfo.getId()) + File.separator + ChapterCache.buildFileName(chapterInfo.getCurrIndex(), chapterInfo.getDurChapterName()) + "data6");
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                // Reads the whole file in 1000-byte chunks and decodes it with ChapterCache.UTF8.
                // Returns null when the file is missing or the read fails.
                ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
                byte[] buf = new byte[1000];
                int len;
                while ((len = fis.read(buf)) != -1) {
                    bos.write(buf, 0, len);
                }
                bos.close();
                byte[] result = bos.toByteArray();
                data = new String(result, ChapterCache.UTF8);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    @Override
    public void preloadForwardDelayed() {
        // Covers the current chapter and up to three after it, clipped at realSize. Example:
        // currentIndex 10 and realSize 12 give max 12, so chapter 10 is requested now and chapter
        // 11 after 1500 ms.
        int max = Math.min(currentIndex + 4, book.realSize);
        for (int i = currentIndex; i < max; i++) {
            if (i > currentIndex) {
                ChapterPreloadTask runnable = new ChapterPreloadTask(this, i);
                // Each following chapter waits 1500 ms on the UI handler, so the current chapter's
                // request is issued ahead of them.
                UiHandler.handler.postDelayed(runnable, 1500);
            } else {
                preloadChapter(i);
            }
        }
        super.preloadForwardDelayed();
    }

    @Override
    public void preloadBackward() {
        // Chapter 0 has no previous chapter, so nothing is fetched there.
        if (currentIndex >= 1) {
            preloadChapter(currentIndex - 1);
        }
        super.preloadBackward();
    }

    /**
     * 预加载指定章节的正文并写入缓存，同一章节只请求一次。
     *
     * @param index 章节序号
     */
    @SuppressLint("DefaultLocale")
    public final synchronized void preloadChapter(final int index) {
        try {

            // The guards run in this order: index already requested, 20 fetches in flight, index
            // beyond the list, link already pending. Any one of them returns without a request.
            if (queuedIndexes.contains(index)) {
                return;
            }
            if (pendingUrls.size() >= 20) {
                return;
            }
            if (index >= book.getChapterList().size()) {
                return;
            }
            ChapterInfo chapterInfo = book.getChapterList().get(index);
            if (updateRequestQueue(listHandle.CHECK, chapterInfo.link)) {
                return;
            }
            // Marked before subscribing, so a second call for the same index, such as one from a
            // delayed task, returns at the first guard.
            queuedIndexes.add(index);
            if (book != null) {
                //章节列表不为空时才预加载
                if (book.getChapterList().size() > 0) {
                    final ChapterInfo info = book.getChapterList().get(index);
                    // The body request is subscribed on loadScheduler's pool, and results are
                    // delivered on the main thread.
                    Observable
                            .create(new ChapterBodyOnSubscribe(this, index))
                            .flatMap(new ChapterFetchFunction(info))
                            .subscribeOn(loadScheduler)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new EmptyObserver<CharBodyData>() {
                                @Override
                                public void onSubscribe(Disposable disposable) {
                                    CompositeDisposable disposables = compositeDisposable;
                                    if (disposables != null) {
                                        disposables.add(disposable);
                                    }
                                }

                                @SuppressLint("DefaultLocale")
                                @Override
                                public void onNext(CharBodyData charBodyData) {
                                    try {
                                        // Stamps a time one hour ahead of now, plus the chapter
                                        // index, book id and link taken from the requested entry.
                                        charBodyData.setTimeMillis(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1));
                                        charBodyData.setChaPos(info.getCurrIndex());
                                        charBodyData.id = book._id;
                                        charBodyData.setChaUrl(info.link);
                                        // The body text is written to the chapter cache before the
                                        // link leaves pendingUrls and before the pages are
                                        // refreshed, so it is on disk by the time the refresh
                                        // runs.
                                        ChapterCache.saveChapterContent(info.getId(), info.getCurrIndex(), info.getDurChapterName(), charBodyData.getDurChapterContent());
                                        updateRequestQueue(listHandle.REMOVE, charBodyData.getChaUrl());
                                        refreshAdjacentPages(NetPageLoader.this, charBodyData.getChaPos());
                                    } catch (Exception e) {
                                        // As a failed fetch: a later call may fetch it again.
                                        onError(e);
                                    }
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    if (queuedIndexes.contains(index)) {
                                        // Removed by value with Integer.valueOf. remove(int) would
                                        // drop the entry at that position instead.
                                        queuedIndexes.remove(Integer.valueOf(index));
                                    }
                                    // Bounds-checked because the link is looked up by index again
                                    // here.
                                    if (book.getChapterList() != null && index < book.getChapterList().size()) {
                                        updateRequestQueue(listHandle.REMOVE, book.getChapterList().get(index).link);
                                    }
                                }
                            });
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Keeps pendingUrls under the loader's lock. ADD appends even when the link is already listed,
     * and REMOVE drops one occurrence; both return true. CHECK returns whether the link is listed,
     * which preloadChapter uses to skip a fetch already in flight.
     */
    public final synchronized boolean updateRequestQueue(listHandle operation, String url) {
        if (operation == listHandle.ADD) {
            pendingUrls.add(url);
            return true;
        } else if (operation == listHandle.REMOVE) {
            pendingUrls.remove(url);
            return true;
        } else {
            int index = pendingUrls.indexOf(url);
            return index != -1;
        }
    }

    @Override
    public void preloadForward() {
        // Same window as preloadForwardDelayed, but every chapter in it is requested at once.
        int max = Math.min(currentIndex + 4, book.realSize);
        for (int i = currentIndex; i < max; i++) {
            preloadChapter(i);
        }
        super.preloadForward();
    }

    /**
     * Operations accepted by updateRequestQueue.
     */
    public enum listHandle {
        ADD, REMOVE, CHECK
    }

    /**
     * These call PageLayout's versions directly, bypassing the overrides above, for use by
     * refreshAdjacentPages.
     */
    private void superPreloadForwardDelayed() {
        super.preloadForwardDelayed();
    }

    private void superPreloadBackward() {
        super.preloadBackward();
    }

    private void superPreloadForward() {
        super.preloadForward();
    }
}
