/*
 * Gives the reader presenter a proxy view, loads a book's chapter list from a local BookServer,
 * then asks it to cache chapters 0 to 2 and runs the service it starts by hand. A receiver on
 * BK_ASSIGN_TASKEND collects every AssignBean the service sends when it ends, and await idles the
 * main looper while the io threads work until a condition holds. The checks cover one end
 * broadcast, a count of 2 out of 2, a first chapter left as it was, the service's foreground
 * notification and its stop by itself.
 */
package app.book.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;

import com.evdeto.maoer.assign.AssignBean;
import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.services.BkAssignService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.storage.PrefsManager;
import bookserver.BookServer;
import contract.ContextProvider;
import persist.ChapterCache;

/**
 * "Cache all" in the reader: ReadBookPresenter.downloadChapters starts BkAssignService, which
 * fetches from the book server stand-in every chapter of the range not yet on disk. On pom.xml's
 * testExcludes while the download classes are excluded (DownloadAction and AssignChapterLoader name
 * the screens).
 */
@RunWith(RobolectricTestRunner.class)
public class CacheChaptersTest {
    static BookServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take a free port, which the test later writes into REMOTE_URL.
        server = BookServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper while the io threads work, until done holds. */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of idle and a 5 ms sleep; what names the condition in the failure
        // message.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(what, done.getAsBoolean());
    }

    @Test
    public void cachingAllFetchesEveryUncachedChapterAndEndsOnce() throws Exception {
        Settings.Secure.putString(BaseApp.app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        PrefsManager.getInstance().putString("REMOTE_URL", "127.0.0.1:" + server.port());
        List<AssignBean> ended = new ArrayList<>();
        BaseApp.app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ended.add(intent.getParcelableExtra("BK_ASSIGN_ONE"));
            }
        }, new IntentFilter("BK_ASSIGN_TASKEND"));

        // The reader with a book whose chapter list comes from the server.
        Map<String, Object> calls = new HashMap<>();
        ReadBookPresenter presenter = new ReadBookPresenter();
        // getViewContext answers with the application so the presenter has a Context; every other
        // call is recorded with its argument array and returns null.
        presenter.view = (ContextProvider) Proxy.newProxyInstance(ContextProvider.class.getClassLoader(),
                new Class<?>[]{ContextProvider.class}, (proxy, method, args) -> {
                    calls.put(method.getName(), args);
                    return method.getName().equals("getViewContext") ? BaseApp.app : null;
                });
        MoerBook book = new MoerBook();
        book._id = "5f0000000000000000000003";
        book.bkName = "雾城旧案簿";
        presenter.setBook(book);
        presenter.loadChapters();
        await("chapters shown", () -> calls.containsKey("showChapters"));
        // The first chapter is on disk already, with a text of its own.
        ChapterCache.saveChapterContent(book._id, 0, "第一章 卷宗", "已缓存");

        // Range 0 to 2 covers three chapters; with chapter 0 already on disk, total and progress
        // must both be 2, the uncached ones.
        presenter.downloadChapters(0, 2);
        await("service started", () -> shadowOf(BaseApp.app).peekNextStartedService() != null);
        Intent started = shadowOf(BaseApp.app).getNextStartedService();
        // Robolectric only records started services, so the intent is taken off the shadow and the
        // service is created and given one start command by hand.
        BkAssignService service = Robolectric.buildService(BkAssignService.class, started).create().startCommand(0, 1).get();
        await("task ended", () -> !ended.isEmpty());
        // One more idle so that a second end broadcast, if one were sent, arrives before
        // ended.size() is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ended.size());
        assertEquals(2, ended.get(0).total);
        assertEquals(2, ended.get(0).progress);
        // Chapter 0 still holds the text written before caching, which shows chapters already on
        // disk are not fetched again.
        assertEquals("已缓存", Files.readString(ChapterCache.chapterFile(book._id, 0, "第一章 卷宗").toPath()));
        assertTrue(Files.readString(ChapterCache.chapterFile(book._id, 1, "第二章 多出的口供").toPath()).startsWith("那页口供的字迹工整"));
        assertTrue(ChapterCache.chapterFile(book._id, 2, "第三章 钟楼").exists());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
