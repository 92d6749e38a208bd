/*
 * Opens books in the reader, caches their chapters through BkAssignService and checks the files on
 * disk, then downloads a reading font through FileDownloader. Started services are only recorded
 * by the host. started() drains the shadow application's queue of started services until an intent
 * for the wanted class appears, and the test builds the service from it. await() advances app time
 * in 100 ms steps until a condition holds. readerWithOneChapterCached deletes every chapter file
 * but the first, so a cache-all run has work to do. The offline check stops the servers and
 * restarts them in a finally block, so later tests find them running.
 */
package com.evdeto.maoer.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.maoer.AppHost;
import com.evdeto.maoer.AppStartTest;
import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.epub.epubdata.StudyConfig;
import com.evdeto.maoer.recyclerui.adapter.FontNativerAdapter;
import com.evdeto.maoer.remotefont.FontSelect;
import com.evdeto.maoer.services.BkAssignService;
import com.ioquulinstudio.maoer.R;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import contract.ReaderHost;
import persist.ChapterCache;

/**
 * The reader's downloads with the book server stand-in: "cache all" through BkAssignService, and a
 * reading font through FileDownloader. The host starts no services by itself, so each test creates
 * the service that the app started.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderCacheAndFontsTest extends AppHost {

    @Before
    public void theDefaultTextSize() {
        // StudyConfig is one shared instance, so the size is reset before each test to keep page
        // layout the same.
        StudyConfig.getInstance().setTextSize(20);
    }

    /** The last intent that the app sent to start a service of the given type, once it comes. */
    static Intent started(Class<? extends Service> type) throws Exception {
        // A one-element array lets the lambda store the match, since a captured local must be
        // effectively final.
        Intent[] started = new Intent[1];
        await(() -> {
            // getNextStartedService removes what it returns, so each poll drains the queue.
            // Intents for other classes are dropped, and a later match replaces an earlier one.
            for (Intent next; (next = shadowOf(BaseApp.app).getNextStartedService()) != null; ) {
                if (next.getComponent().getClassName().equals(type.getName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** Creates the service of the given type that the app last asked to start. */
    static void runStartedService(Class<? extends Service> type) throws Exception {
        // startCommand(0, 1) passes flags 0 and start id 1 to onStartCommand after create.
        Robolectric.buildService(type, started(type)).create().startCommand(0, 1);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 100 ms, about ten seconds of app time, stopping as soon as the
        // condition holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppStartTest.run(100);
        }
        // Checked again after the loop, so a timeout fails as an assertion instead of returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void cachingAllLeavesAFileForEachChapterAndTheShelfOpensThemWithTheServerStopped() throws Exception {
        StudyActivity reader = readerWithOneChapterCached("5f0000000000000000000004");
        // The chapter list is taken first so the same ChapterInfo objects can be checked for files
        // afterwards.
        List<ChapterInfo> chapters = ((ReaderHost) reader.presenter).getChapters();
        // addSubscribe is clicked before caching. The shelf step below reopens this book through
        // tvContinueRead.
        reader.findViewById(R.id.addSubscribe).performClick();
        AppStartTest.run(500);
        Robolectric.buildService(BkAssignService.class, cacheAll(reader)).create().startCommand(0, 1);
        await(() -> chapters.stream().allMatch(ChapterCache::hasChapterFile));
        reader.finish();

        // With the servers stopped, a chapter could only show from its file, so each matching
        // first line proves the file was written.
        AppStartTest.stopServers();
        try {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((ViewGroup) main.findViewById(R.id.bottombarItem)).getChildAt(1).performClick();
            AppStartTest.run(1000);
            main.findViewById(R.id.tvContinueRead).performClick();
            StudyActivity offline = StudyActivityTest.reader(main);
            for (int i = 0; i < chapters.size(); i++) {
                // goToPosition(i, 0) opens page 0 of chapter i, whose first line is expected to be
                // the chapter name.
                offline.pageLoader.goToPosition(i, 0);
                AppStartTest.run(500);
                assertEquals(chapters.get(i).getDurChapterName(), StudyActivityTest.firstLine(offline));
            }
        } finally {
            AppStartTest.startServersAndWriteConfig();
        }
    }

    /** The reader of the given book with only its first chapter on disk (it keeps the chapters it opens and the ones after them). */
    static StudyActivity readerWithOneChapterCached(String bookId) throws Exception {
        Activity desc = StudyActivityTest.detail(bookId);
        desc.findViewById(R.id.tvStudyBk).performClick();
        StudyActivity reader = StudyActivityTest.reader(desc);
        List<ChapterInfo> chapters = ((ReaderHost) reader.presenter).getChapters();
        // Index 0 stays, so the reader keeps its open chapter while the rest must be fetched.
        // chapterFile takes id, index and name, which must match how the cache names its files.
        for (int i = 1; i < chapters.size(); i++) {
            ChapterCache.chapterFile(chapters.get(i).getId(), i, chapters.get(i).getDurChapterName()).delete();
        }
        return reader;
    }

    /** The menu's "cache all", confirmed; returns the start intent that the app sent. */
    static Intent cacheAll(StudyActivity reader) throws Exception {
        reader.findViewById(R.id.downloadChapters).performClick();
        // The latest dialog is the confirmation that downloadChapters opened, and tvConform
        // accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConform).performClick();
        return started(BkAssignService.class);
    }

    @Test
    public void cachingAllASecondTimeEndsAndALaterBookStillCaches() throws Exception {
        StudyActivity reader = readerWithOneChapterCached("5f0000000000000000000006");
        List<ChapterInfo> chapters = ((ReaderHost) reader.presenter).getChapters();
        Intent first = cacheAll(reader);
        Intent second = cacheAll(reader);
        // both tasks find chapters to fetch before the first runs; the second waits for it
        ServiceController<BkAssignService> service = Robolectric.buildService(BkAssignService.class).create();
        // Start ids 1 and 2 keep the two commands distinct.
        service.get().onStartCommand(first, 0, 1);
        service.get().onStartCommand(second, 0, 2);
        // Waits in real time, at most 500 × 10 ms, until taskMap entries 0 and 1 both report
        // hasTask, meaning both found chapters to fetch.
        for (int i = 0; i < 500 && !(service.get().taskMap.get(0).assign.hasTask && service.get().taskMap.get(1).assign.hasTask); i++) {
            Thread.sleep(10);
        }
        // the second finds every chapter cached by the first: it ends too, and the service stops
        await(() -> shadowOf(service.get()).isStoppedBySelf());
        assertTrue(chapters.stream().allMatch(ChapterCache::hasChapterFile));
        // An empty taskMap means both tasks removed themselves once done.
        assertTrue(service.get().taskMap.isEmpty());
        reader.finish();

        StudyActivity other = readerWithOneChapterCached("5f0000000000000000000007");
        List<ChapterInfo> otherChapters = ((ReaderHost) other.presenter).getChapters();
        // The same service instance takes a third command for another book, showing it still
        // accepts work after stopping itself.
        service.get().onStartCommand(cacheAll(other), 0, 3);
        await(() -> otherChapters.stream().allMatch(ChapterCache::hasChapterFile));
    }

    @Test
    public void downloadingAFontLeavesItsFileAndSelectsItForTheReader() throws Exception {
        Activity desc = StudyActivityTest.detail("5f0000000000000000000005");
        desc.findViewById(R.id.tvStudyBk).performClick();
        StudyActivity reader = StudyActivityTest.reader(desc);
        // A tap at mid-screen opens the reader menu.
        StudyActivityTest.tap(reader, 0.5f);
        reader.studyMenu.fontsButton.performClick();
        reader.studyMenu.fontView.findViewById(R.id.tvFontDest).performClick();
        AppStartTest.run(500);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.fontList);
        // Item 1 of the font adapter is the downloadable serif font. Its name is checked before
        // the download so a changed list fails early.
        FontSelect serif = ((FontNativerAdapter) list.getAdapter()).items.get(1);
        assertEquals("DejaVuSerif", serif.ShowName);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvFontItem).performClick();
        AppStartTest.run(500);
        // The download runs in this FileDownloader service, which the host does not create on its
        // own.
        runStartedService(FileDownloadService.SharedMainProcessService.class);
        // isChecked turns true once the file is saved and the font is selected.
        await(() -> serif.isChecked);
        // The saved file must have the same length as the font file in the stubs folder.
        assertEquals(new File("stubs/bookserver/fonts/DejaVuSerif.ttf").length(), new File(serif.desPath).length());
        assertEquals(serif.desPath, StudyConfig.getInstance().getFontPath());
        // The reader's text paint no longer uses the default typeface, so the selection reached
        // page drawing.
        assertNotEquals(Typeface.DEFAULT, reader.pageLoader.textPaint.getTypeface());
    }
}
