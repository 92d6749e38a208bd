package com.evdeto.maoer.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import contract.ReaderHost;
import r0.ChapterCache;

/**
 * The reader's downloads with the book server stand-in: "cache all" through BkAssignService, and a
 * reading font through FileDownloader. The host starts no services by itself, so each test creates
 * the service that the app started.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderCacheAndFontsTest extends AppHost {

    @Before
    public void theDefaultTextSize() {
        StudyConfig.getInstance().setTextSize(20);
    }

    /** Creates the service of the given type that the app last asked to start. */
    static void runStartedService(Class<? extends Service> type) {
        Intent started = null;
        for (Intent next; (next = shadowOf(BaseApp.app).getNextStartedService()) != null; ) {
            if (next.getComponent().getClassName().equals(type.getName())) {
                started = next;
            }
        }
        Robolectric.buildService(type, started).create().startCommand(0, 1);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppStartTest.run(100);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void cachingAllLeavesAFileForEachChapterAndTheShelfOpensThemWithTheServerStopped() throws Exception {
        Activity desc = StudyActivityTest.detail("5f0000000000000000000004");
        desc.findViewById(R.id.tvStudyBk).performClick();
        StudyActivity reader = StudyActivityTest.reader(desc);
        List<ChapterInfo> chapters = ((ReaderHost) reader.presenter).getChapters();
        // the reader keeps the chapters it opens and the ones after them: drop those
        for (int i = 1; i < chapters.size(); i++) {
            assertTrue(ChapterCache.chapterFile(chapters.get(i).getId(), i, chapters.get(i).getDurChapterName()).delete());
        }
        reader.findViewById(R.id.addSubscribe).performClick();
        AppStartTest.run(500);
        reader.findViewById(R.id.downloadChapters).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tvConform).performClick();
        await(() -> shadowOf(BaseApp.app).peekNextStartedService() != null);
        AppStartTest.run(500);
        runStartedService(BkAssignService.class);
        await(() -> chapters.stream().allMatch(ChapterCache::hasChapterFile));
        reader.finish();

        AppStartTest.stopServers();
        try {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((ViewGroup) main.findViewById(R.id.bottombarItem)).getChildAt(1).performClick();
            AppStartTest.run(1000);
            main.findViewById(R.id.tvContinueRead).performClick();
            StudyActivity offline = StudyActivityTest.reader(main);
            for (int i = 0; i < chapters.size(); i++) {
                offline.pageLoader.goToPosition(i, 0);
                AppStartTest.run(500);
                assertEquals(chapters.get(i).getDurChapterName(), StudyActivityTest.firstLine(offline));
            }
        } finally {
            AppStartTest.startServersAndWriteConfig();
        }
    }

    @Test
    public void downloadingAFontLeavesItsFileAndSelectsItForTheReader() throws Exception {
        Activity desc = StudyActivityTest.detail("5f0000000000000000000005");
        desc.findViewById(R.id.tvStudyBk).performClick();
        StudyActivity reader = StudyActivityTest.reader(desc);
        StudyActivityTest.tap(reader, 0.5f);
        reader.studyMenu.fontsButton.performClick();
        reader.studyMenu.fontView.findViewById(R.id.tvFontDest).performClick();
        AppStartTest.run(500);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.fontList);
        FontSelect serif = ((FontNativerAdapter) list.getAdapter()).items.get(1);
        assertEquals("DejaVuSerif", serif.ShowName);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvFontItem).performClick();
        AppStartTest.run(500);
        runStartedService(FileDownloadService.SharedMainProcessService.class);
        await(() -> serif.isChecked);
        assertEquals(new File("stubs/bookserver/fonts/DejaVuSerif.ttf").length(), new File(serif.desPath).length());
        assertEquals(serif.desPath, StudyConfig.getInstance().getFontPath());
        assertNotEquals(Typeface.DEFAULT, reader.pageLoader.textPaint.getTypeface());
    }
}
