/*
 * Reads a book from BookServer through the loader that ContentPage.createLoader builds for a page
 * laid out at 240 by 320, with text size 20. Each test starts its own server on a free port and
 * points REMOTE_URL at it. waitFor sleeps briefly and then advances the main looper, so that
 * background fetches can finish and post their results. The Host callback records the chapter list
 * and the last chapter opened. The tests check page layout against the cached chapter text,
 * turning across chapters, re-paging, failure, idle threads and reopening from the cache.
 */
package com.evdeto.maoer.epub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.evdeto.maoer.epub.epubanim.AnimaInterface;
import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.epub.epubdata.StudyConfig;
import com.evdeto.maoer.remotes.MoerBook;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.storage.PrefsManager;
import bookserver.BookServer;

/**
 * The page engine as the reader gets it from ContentPage.createLoader, reading a book of the book
 * server stand-in: chapters are fetched, cached, laid out into pages and turned.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetPageLoaderTest {

    /**
     * Keeps the chapter list the loader hands over and the last chapter it opened; the other
     * callbacks are ignored.
     */
    static class Host implements PageLayout.PageCallback {
        List<ChapterInfo> chapters;
        /**
         * Stays -1 until onChapterSelected is called.
         */
        int opened = -1;

        @Override public void onPageChanged(int chapterIndex, int pageIndex, boolean chapterOpened, List<String> pageContent, int pageCount) { }
        @Override public void onChapterSelected(int chapterIndex) { opened = chapterIndex; }
        /**
         * getChapterList returns this stored list, and the last test copies it into a second Host.
         */
        @Override public void setChapters(List<ChapterInfo> chapters) { this.chapters = chapters; }
        @Override public List<ChapterInfo> getChapterList() { return chapters; }
        @Override public void updateProgress(int chapterCount) { }
    }

    BookServer server;
    Host host = new Host();

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port, which server.port() then reports.
        server = BookServer.start(0);
        PrefsManager.getInstance().putString("REMOTE_URL", "127.0.0.1:" + server.port());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "3f9c2a7d51e08b64");
        // Text size 20 is the baseline that aLargerTextSizeGivesMorePages compares with size 30.
        StudyConfig.getInstance().setTextSize(20);
    }

    @After
    public void tearDown() {
        // Null when a test has already stopped the server itself.
        if (server != null) {
            server.stop();
        }
    }

    NetPageLoader open(Host host) throws InterruptedException {
        NetPageLoader loader = askForChapters(host);
        // The loader reaches FINISH once the first chapter has been fetched and split into pages.
        waitFor(() -> loader.getStatus() == TxtChapter.Status.FINISH);
        return loader;
    }

    /** A loader for the first book that has asked for its chapter list. */
    NetPageLoader askForChapters(Host host) {
        MoerBook book = new MoerBook();
        book._id = "5f0000000000000000000001";
        ContentPage page = new ContentPage(RuntimeEnvironment.getApplication());
        // Laid out at 240 by 320 before the loader is created, which gives the pages a fixed area.
        page.layout(0, 0, 240, 320);
        NetPageLoader loader = page.createLoader(page.getContext(), book, host);
        loader.loadChapterList();
        return loader;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds, each a 20 ms real sleep for background threads followed by 100 ms of
        // looper time, before the assertion fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    static String bare(String text) {
        // Removes whitespace and the ideographic space U+3000, so that indentation and line
        // wrapping do not affect the comparison.
        return text.replaceAll("[\\s\u3000]", "");
    }

    @Test
    public void pagesJoinBackIntoTheChapterWithTheTitleFirst() throws Exception {
        NetPageLoader loader = open(host);
        TxtChapter chapter = loader.currChapter;
        assertTrue(chapter.getPageCount() > 1);
        TxtPage first = chapter.pages.get(0);
        // The first page's title lines, joined, are the chapter title followed by a newline.
        assertEquals(chapter.title + "\n", String.join("", first.data.subList(0, first.titleLines)));

        StringBuilder body = new StringBuilder();
        for (TxtPage page : chapter.pages) {
            body.append(String.join("", page.data.subList(page.titleLines, page.data.size())));
        }
        String text = loader.readCachedContent(loader.book.getChapterList().get(0));
        assertEquals(bare(text), bare(body.toString()));
        assertEquals(text.split("\n").length, body.toString().split("\n").length);
    }

    @Test
    public void turningPastTheLastPageOpensTheNextChapterAndBack() throws Exception {
        NetPageLoader loader = open(host);
        int pages = loader.currChapter.getPageCount();
        // pages − 1 turns go from page 0 to the last page.
        for (int i = 1; i < pages; i++) {
            loader.turnNext();
        }
        assertEquals(pages - 1, loader.pageIndex);

        // One more turn crosses into chapter 1. That chapter loads in the background, opens at
        // page 0, and is reported to the host.
        loader.turnNext();
        waitFor(() -> loader.getStatus() == TxtChapter.Status.FINISH);
        assertEquals(1, loader.currentIndex);
        assertEquals(0, loader.pageIndex);
        assertEquals(1, host.opened);

        // Going back from page 0 of chapter 1 lands on the last page of chapter 0, checked without
        // waiting.
        loader.contentPage.startPageAnim(AnimaInterface.Direction.PREV);
        assertEquals(0, loader.currentIndex);
        assertEquals(pages - 1, loader.pageIndex);
    }

    @Test
    public void aLargerTextSizeGivesMorePages() throws Exception {
        NetPageLoader loader = open(host);
        int pages = loader.currChapter.getPageCount();
        StudyConfig.getInstance().setTextSize(30);
        // Re-pages the current chapter at size 30; larger text fits less on each page, so there
        // must be more pages.
        loader.refresh();
        assertTrue(loader.currChapter.getPageCount() > pages);
    }

    @Test
    public void aChapterListThatFailsShowsTheErrorPage() throws Exception {
        // The server is stopped before the chapter list is requested, so that request fails.
        server.stop();
        server = null;
        NetPageLoader loader = askForChapters(host);
        waitFor(() -> loader.getStatus() == TxtChapter.Status.ERROR);
    }

    @Test
    public void aLoaderLeftIdleKeepsNoThreads() throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) open(host).threadPool;
        assertTrue(pool.getPoolSize() > 0);
        // The keep-alive is shortened so that idle threads end within the 1 s sleep.
        pool.setKeepAliveTime(100, TimeUnit.MILLISECONDS);   // a minute, shortened for the test
        Thread.sleep(1000);
        assertEquals(0, pool.getPoolSize());
    }

    @Test
    public void aChapterReadOnceOpensFromItsFileWithTheServerStopped() throws Exception {
        // The first open fetches chapter 0 and writes it to its file.
        String text = open(host).getTextFrom(0);
        server.stop();
        server = null;

        Host again = new Host();
        // Reusing the chapter list means that no list request is needed; the chapter text must
        // then come from its file, since the server is stopped.
        again.chapters = host.chapters;
        assertEquals(text, open(again).getTextFrom(0));
    }
}
