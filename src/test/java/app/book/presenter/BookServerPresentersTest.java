package app.book.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.epub.epubdata.CharBodyData;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.remotes.chas.CharParentBean;
import com.evdeto.maoer.remotes.mastercate.ClassBkList;
import com.evdeto.maoer.remotes.mastercate.EveryBkData;
import com.evdeto.maoer.remotes.searching.BookData;
import com.evdeto.maoer.remotes.searching.MatcherBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.background.BookRepository;
import app.remote.HeaderInterceptor;
import app.config.TimeReceiver;
import app.ui.RemoteConfigLoader;
import app.storage.PrefsManager;
import bookserver.BookServer;
import contract.ClassBkView;
import contract.IMasterBkView;
import contract.SearchViewContract;
import contract.StudyDescView;
import contract.SubscribeView;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import persist.ChapterCache;

/**
 * The presenters as the screens call them, against the book server stand-in: BaseApp fetches the
 * config file written here, so REMOTE_URL points HeaderInterceptor at the server's port.
 */
@RunWith(RobolectricTestRunner.class)
public class BookServerPresentersTest {
    static BookServer server;

    @BeforeClass
    public static void startServerAndWriteConfig() throws Exception {
        // Port 0 lets the server take a free port, read back through port() for the config file
        // and the URL checks.
        server = BookServer.start(0);
        File config = File.createTempFile("maoer", ".properties");
        // app_native_mark carries host and port; with app_native_total true the last test expects
        // MAOER_TOTAL to read true before its failing fetch.
        Files.writeString(config.toPath(), "app_native_mark=127.0.0.1:" + server.port() + "\napp_native_total=true\n");
        System.setProperty("maoer.config", config.getPath());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the property keeps later test classes from reading this temp config.
        System.clearProperty("maoer.config");
    }

    @Before
    public void deviceHasAnId() {
        Settings.Secure.putString(BaseApp.app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /** A view of the contract that keeps the first argument of each call by method name. */
    static <T> T fakeView(Class<T> type, Map<String, Object> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Calls without arguments are stored as TRUE so their name still lands in the map;
            // returning null only suits view methods without a primitive return type.
            calls.put(method.getName(), args == null ? Boolean.TRUE : args[0]);
            return null;
        }));
    }

    /** Runs the main looper until the view heard name, while the io threads work. */
    static Object await(Map<String, Object> calls, String name) throws InterruptedException {
        // At most 1000 rounds of idle plus a 5 ms sleep, about five seconds, before the assert
        // fails and lists the names that were heard.
        for (int i = 0; i < 1000 && !calls.containsKey(name); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(name + " not called, got " + calls.keySet(), calls.containsKey(name));
        // remove rather than get, so a later await on the same name waits for a fresh call.
        return calls.remove(name);
    }

    @Test
    public void searchSuggestsAndFindsByAuthor() throws Exception {
        Map<String, Object> calls = new HashMap<>();
        SearchPresenter presenter = new SearchPresenter();
        presenter.view = fakeView(SearchViewContract.class, calls);

        // The partial name 白砚 must match just the author 白砚舟, whose two books then come back with
        // 星港夜航 first.
        presenter.matchBook("白砚");
        assertEquals(List.of("白砚舟"), ((MatcherBean) await(calls, "showMatch")).data);

        presenter.loadEveryBooks("白砚舟");
        EveryBkData found = (EveryBkData) await(calls, "showEveryBooks");
        assertEquals(2, found.books.size());
        assertEquals("星港夜航", found.books.get(0).bkName);
    }

    @Test
    public void categoryPageHonoursStartAndLimitAndTagPageItsSort() throws Exception {
        Map<String, Object> calls = new HashMap<>();
        ClassBkPresenterImpl category = new ClassBkPresenterImpl();
        category.view = fakeView(ClassBkView.class, calls);
        // Boy 玄幻 by readers: 青石镇的铸剑人, then 云上药铺; the next page of one starts at 1.
        category.loadBooks(0, "renqi", "玄幻", "", 1, 1, true);
        ClassBkList page = (ClassBkList) await(calls, "onBooksLoaded");
        assertEquals(1, page.books.size());
        assertEquals("云上药铺", page.books.get(0).bkName);
        assertFalse(category.isLastPage());

        MasterBkPresenter tag = new MasterBkPresenter();
        tag.view = fakeView(IMasterBkView.class, calls);
        // As MasterTagFragment calls it: gender, sort, tag.
        tag.loadBooks(0, "haoshu", "热血", 0, 20, false);
        ClassBkList tagged = (ClassBkList) await(calls, "showBooks");
        assertEquals("5f0000000000000000000001", tagged.books.get(0)._id);
        assertEquals("5f0000000000000000000004", tagged.books.get(1)._id);
        assertEquals("5f0000000000000000000005", tagged.books.get(2)._id);
        assertEquals(3, tagged.books.size());
    }

    @Test
    public void bookDetailShowsIntroChaptersAndCachesTheFirstChapter() throws Exception {
        Map<String, Object> calls = new HashMap<>();
        ChapterPresenter presenter = new ChapterPresenter();
        presenter.view = fakeView(StudyDescView.class, calls);
        String id = "5f0000000000000000000003";

        // Intro, chapter list and first chapter are three separate calls, each awaited on its own
        // view method.
        presenter.loadBookData(id);
        assertEquals("雾城旧案簿", ((BookData) await(calls, "showBookIntro")).data.bkName);

        presenter.loadCharData(id);
        CharParentBean list = (CharParentBean) await(calls, "showCharData");
        assertEquals(3, list.data.sections.size());
        assertEquals("第三章 钟楼", list.data.sections.get(2).tit);

        // The chapter file may appear only after the view is told, so the file check below polls
        // up to 200 times with 5 ms sleeps.
        presenter.downloadChapter(id);
        CharBodyData body = (CharBodyData) await(calls, "showChapterBody");
        assertTrue(body.getDurChapterContent().startsWith("档案室在警署的地下一层"));
        // chapterFile is keyed by book id, chapter index and title, here index 0 and the first
        // chapter's title.
        File cached = ChapterCache.chapterFile(id, 0, "第一章 卷宗");
        for (int i = 0; i < 200 && !cached.exists(); i++) {
            Thread.sleep(5);
        }
        assertTrue(cached.exists());
    }

    @Test
    public void latestRecordsUpdateTheShelfBooks() throws Exception {
        // The stored book claims one chapter and an old last time; the server's record has three
        // chapters, so loadBookshelf must update count, last section and time and set
        // bookHasUpdate.
        MoerBook stale = new MoerBook();
        stale._id = "5f0000000000000000000003";
        stale.readTime = "2024-01-01 10:00:00";
        stale.lastTime = "2021-01-01 00:00:00";
        stale.chaptersCount = 1;
        BookRepository.saveBook(stale);
        MoerBook other = new MoerBook();
        other._id = "5f0000000000000000000002";
        other.readTime = "2024-01-02 10:00:00";
        BookRepository.saveBook(other);

        Map<String, Object> calls = new HashMap<>();
        ShelfPresenter presenter = new ShelfPresenter();
        presenter.view = fakeView(SubscribeView.class, calls);
        presenter.loadBookshelf();
        List<?> shown = (List<?>) await(calls, "showBooks");

        assertEquals(2, shown.size());
        // Index 1 because this book was read a day before the other one, and read time sorts
        // newest first.
        MoerBook updated = BookRepository.getSortedBooks().get(1);
        assertEquals(stale._id, updated._id);
        assertEquals(3, updated.chaptersCount);
        assertEquals("第三章 钟楼", updated.lastSection);
        assertEquals("2022-01-15 21:00:00", updated.lastTime);
        assertTrue(updated.bookHasUpdate);
        // The other book gets its server last time too, so every shelf book is refreshed, not only
        // the stale one.
        assertEquals("2023-11-20 18:30:00", BookRepository.getSortedBooks().get(0).lastTime);
    }

    @Test
    public void withHttpsOnAnHttpsUrlGetsTheStoredHostAndTheHeaders() throws Exception {
        // With REMOTE_HAS_HTTPS 1 and REMOTE_URL set, HeaderInterceptor is expected to put the
        // stored host and port into an https URL and keep its path.
        PrefsManager.getInstance().editor.putInt("REMOTE_HAS_HTTPS", 1).putString("REMOTE_URL", "127.0.0.1:" + server.port()).commit();
        Request[] sent = new Request[1];
        // Interceptor order matters: HeaderInterceptor runs first, and the second one sees the
        // rewritten request and answers it without any network call.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).addInterceptor(chain -> {
            // stands for the https server: keeps the request and answers it
            sent[0] = chain.request();
            return new Response.Builder().request(sent[0]).protocol(Protocol.HTTP_1_1).code(204).message("No Content")
                    .body(ResponseBody.create(null, "")).build();
        }).build();
        // Only the path /chapter/1 and the https scheme survive; host and port come from
        // REMOTE_URL, and the header check shows the channel is added on the way.
        client.newCall(new Request.Builder().url("https://api.books.example/chapter/1").build()).execute().close();
        assertEquals("https://127.0.0.1:" + server.port() + "/chapter/1", sent[0].url().toString());
        assertEquals("def_channel", sent[0].header("channel"));
    }

    @Test
    public void failedConfigFetchTurnsBooksOff() {
        assertTrue(PrefsManager.getInstance().getBoolean("MAOER_TOTAL", false));
        String written = System.getProperty("maoer.config");
        // A path that does not exist makes the fetch fail; the finally puts the good path back for
        // the other tests.
        System.setProperty("maoer.config", written + ".missing");
        try {
            TimeReceiver config = new TimeReceiver();
            // RemoteConfigLoader listens on this TimeReceiver, so the failed fetch reaches it and
            // MAOER_TOTAL must end up false.
            config.registerListener(new RemoteConfigLoader(BaseApp.app, config));
            config.fetch();
        } finally {
            System.setProperty("maoer.config", written);
        }
        assertFalse(PrefsManager.getInstance().getBoolean("MAOER_TOTAL", true));
    }
}
