/*
 * Drives the reading screen under Robolectric. Each test opens a book's detail screen through
 * detail() and starts the reader from it through reader(). It then acts with simulated taps, key
 * presses and clicks. Finally it checks the page loader's chapter index, its page index and the
 * first line of the current page. The detail() and reader() helpers are public and static, so code
 * outside this class can call them. StudyConfig and PrefsManager are singletons whose values
 * outlive a test, and page counts depend on the text size held there.
 */
package com.evdeto.maoer.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.maoer.AppHost;
import com.evdeto.maoer.AppStartTest;
import com.evdeto.maoer.epub.NetPageLoader;
import com.evdeto.maoer.epub.epubanim.SlidePageAnim;
import com.evdeto.maoer.epub.epubdata.StudyConfig;
import com.evdeto.maoer.remotes.MoerBook;
import com.ioquulinstudio.maoer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import app.background.BookRepository;
import app.storage.PrefsManager;
import app.storage.DataCache;

/**
 * The reader as a user meets it, with the book server stand-in: opened from the detail screen,
 * from its chapter list and from the shelf; pages turned by taps and volume keys; the menu's
 * settings; leaving with the book added to the shelf.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyActivityTest extends AppHost {
    static final String BOOK = "5f0000000000000000000001";   // 青石镇的铸剑人, three chapters

    /**
     * Page counts depend on the text size, and StudyConfig keeps its value across tests, so it is
     * reset to 20 before each one. Tests that want larger pages set the size again at their start,
     * before the reader lays out a chapter.
     */
    @Before
    public void theDefaultTextSize() {
        StudyConfig.getInstance().setTextSize(20);
    }

    /** The book's detail screen as the store starts it, loaded from the server. */
    public static Activity detail(String bookId) throws Exception {
        // MainActivity is fully set up so that StudyDescActivity.start has a live activity to
        // start from. AppStartTest.next(main) then yields the activity that main started.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StudyDescActivity.start(main, bookId);
        Activity desc = AppStartTest.next(main);
        // The 2000 ms run gives the detail screen time to load the book from the server before
        // callers click its buttons.
        AppStartTest.run(2000);
        return desc;
    }

    /** The reader that the given screen started, once its chapter is laid out. */
    public static StudyActivity reader(Activity from) throws Exception {
        // If the given screen started anything other than the reader, the cast throws, so a wrong
        // navigation shows up as a test error. The 3000 ms run covers loading and laying out the
        // chapter.
        StudyActivity reader = (StudyActivity) AppStartTest.next(from);
        AppStartTest.run(3000);
        return reader;
    }

    static NetPageLoader loader(StudyActivity reader) {
        // The books here come from the server, so the loader is taken as a NetPageLoader. Tests
        // read its currentIndex (zero-based chapter), pageIndex and currChapter directly.
        return (NetPageLoader) reader.pageLoader;
    }

    /** A tap on the page at the given share of its width. */
    static void tap(StudyActivity reader, float across) {
        // The across value is a share of the width. Going by the tests' comments, 0.1 lands in the
        // left third and turns back, 0.5 lands in the middle and opens the menu, and 0.9 lands in
        // the right third and turns forward.
        tap(reader.contentPage, across);
    }

    /** The same on the given view: the window's, for a tap on what covers the page. */
    static void tap(View page, float across) {
        long t = SystemClock.uptimeMillis();
        // Both events share the down time t, and the up event is stamped 50 ms later, so the pair
        // reads as a short tap. The y position is half the height, so only x picks the zone. For
        // example, on a 1080-pixel-wide page, an across of 0.9 gives x = 972.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, page.getWidth() * across, page.getHeight() / 2f, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, page.getWidth() * across, page.getHeight() / 2f, 0));
        // The idle runs what the tap posted to the main looper, such as a page turn or showing the
        // menu, so the next assertion sees the result. Work delayed into the future still needs
        // AppStartTest.run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String firstLine(StudyActivity reader) {
        // The page's data holds its lines. On a chapter's first page, the first line, trimmed of
        // indentation, is the chapter title.
        return loader(reader).getCurrentPage().data.get(0).trim();
    }

    @Test
    public void openingFromTheDetailShowsTheChaptersFirstPageFromTheServer() throws Exception {
        Activity desc = detail(BOOK);
        // For a book that has never been read, tvStudyBk starts the reader at the first chapter.
        desc.findViewById(R.id.tvStudyBk).performClick();
        StudyActivity reader = reader(desc);
        AppStartTest.show(reader, "reader");

        assertEquals("第一章 炉火未熄", firstLine(reader));
        assertTrue(String.join("", loader(reader).getCurrentPage().data).contains("青石镇的清晨总是从铁锤声开始"));
        // the first open shows the guide; its button closes it
        assertEquals(View.VISIBLE, reader.studyGuide.getVisibility());
        reader.studyGuide.okView.performClick();
        assertEquals(View.GONE, reader.studyGuide.getVisibility());
        // a tap in the middle opens the menu with the chapter's name
        tap(reader, 0.5f);
        assertEquals(View.VISIBLE, reader.studySet.getVisibility());
        assertEquals("第一章 炉火未熄", reader.studyMenu.currentCharText.getText().toString());
    }

    @Test
    public void theMoreMenusFeedbackOffersEveryMailAppAMailtoMessage() throws Exception {
        Activity desc = detail(BOOK);
        desc.findViewById(R.id.tvStudyBk).performClick();
        StudyActivity reader = reader(desc);
        reader.viewSeeMore.performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the bound click's debounce ends
        // The more button shows a PopupWindow. The application's shadow keeps the latest one, and
        // its tvFeedback row is clicked.
        shadowOf(reader.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvFeedback).performClick();
        // The started intent carries the mail intent inside EXTRA_INTENT, as a chooser does, so
        // its mailto data is read from that extra.
        Intent mail = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        // A null component leaves the choice of app open to any app that handles mailto.
        assertNull(mail.getComponent());
    }

    @Test
    public void aChapterPickedInTheListOpensAndTurningPastItsLastPageShowsTheNextChaptersTitle() throws Exception {
        Activity desc = detail(BOOK);
        desc.findViewById(R.id.bookChapterLayout).performClick();
        // The chapter list opens as a dialog. The 500 ms run lets it bind its rows before they are
        // looked up by adapter position.
        AppStartTest.run(500);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerChars);
        // Adapter position 1 is the second chapter, and the first-line check below confirms it.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        StudyActivity reader = reader(desc);
        assertEquals("第二章 陨铁", firstLine(reader));

        // taps on the right third, then the volume key, turn on; the left third turns back
        int pages = loader(reader).currChapter.getPageCount();
        // The loop starts at 1, so it makes pages - 1 taps and stops on the chapter's last page.
        // For example, with 4 pages the taps go 0→1→2→3, and the volume key then crosses into the
        // third chapter.
        for (int i = 1; i < pages; i++) {
            tap(reader, 0.9f);
        }
        reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        // Crossing into a new chapter loads it from the server, hence a 1000 ms run rather than
        // the idle that follows a tap.
        AppStartTest.run(1000);
        assertEquals("第三章 出山", firstLine(reader));
        // A left tap on the first page of the third chapter goes back across the boundary. It
        // lands on chapter index 1 at its last page, pages - 1.
        tap(reader, 0.1f);
        assertEquals(1, loader(reader).currentIndex);
        assertEquals(pages - 1, loader(reader).pageIndex);

        // the menu's chapter list jumps
        tap(reader, 0.5f);
        // In the menu, preView opens the chapter list dialog, and position 0 jumps back to chapter
        // one.
        reader.studyMenu.preView.performClick();
        AppStartTest.run(500);
        RecyclerView chapters = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerChars);
        chapters.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppStartTest.run(1000);
        assertEquals("第一章 炉火未熄", firstLine(reader));
    }

    @Test
    public void aLargerTextSizeGivesTheChapterMorePagesAndTheSettingsStayForTheNextOpening() throws Exception {
        Activity desc = detail(BOOK);
        desc.findViewById(R.id.tvStudyBk).performClick();
        StudyActivity reader = reader(desc);
        // The page count at the default size of 20 is the baseline for comparison.
        int pages = loader(reader).currChapter.getPageCount();

        tap(reader, 0.5f);
        reader.studyMenu.fontsButton.performClick();
        for (int i = 0; i < 10; i++) {
            // Ten clicks must take the size from 20 to the 30 that is checked in preferences
            // below.
            reader.studyMenu.fontView.findViewById(R.id.tvAddFont).performClick();
        }
        // Larger text fits fewer lines on a page, so the same chapter spreads over more pages.
        assertTrue(loader(reader).currChapter.getPageCount() > pages);
        int larger = loader(reader).currChapter.getPageCount();
        // The first tap hides the menu and the 500 ms run lets it close. The second tap opens the
        // menu again to reach the settings panel.
        tap(reader, 0.5f);
        AppStartTest.run(500);
        tap(reader, 0.5f);
        reader.studyMenu.settingButton.performClick();
        // tvModeSlide picks the slide animation, which the next reader must use as a
        // SlidePageAnim. The day-mode label is checked again after reopening.
        reader.studyMenu.settingView.findViewById(R.id.tvModeSlide).performClick();
        reader.studyMenu.dayModeView.performClick();
        AppStartTest.run(500);
        AppStartTest.show(reader, "reader-settings");
        reader.finish();

        // The size is stored under STUDY_FONT_SIZE. The 0 default makes the check fail if nothing
        // was written.
        assertEquals(30, PrefsManager.getInstance().preferences.getInt("STUDY_FONT_SIZE", 0));
        desc.findViewById(R.id.tvStudyBk).performClick();
        StudyActivity again = reader(desc);
        // The reopened reader lays out at the stored size, so it reaches the same larger page
        // count.
        assertEquals(larger, loader(again).currChapter.getPageCount());
        assertTrue(again.contentPage.pageAnim instanceof SlidePageAnim);
        assertEquals(again.getString(R.string.set_mode_night), again.studyMenu.dayText.getText().toString());
    }

    @Test
    public void leavingAndAddingToTheShelfKeepsTheChapterAndPageAndTheShelfReopensThere() throws Exception {
        StudyConfig.getInstance().setTextSize(32);
        Activity desc = detail(BOOK);
        desc.findViewById(R.id.tvStudyBk).performClick();
        StudyActivity reader = reader(desc);
        int pages = loader(reader).currChapter.getPageCount();
        // The index i runs from 0 to pages, which makes pages + 1 taps. The first pages - 1 taps
        // reach the last page, one more enters chapter 1 at page 0, and the last moves to page 1,
        // giving the (1, 1) asserted below.
        for (int i = 0; i <= pages; i++) {
            tap(reader, 0.9f);
        }
        AppStartTest.run(1000);
        assertEquals(1, loader(reader).currentIndex);
        assertEquals(1, loader(reader).pageIndex);

        // Back shows the leave dialog, and its tvConform button adds the book to the shelf.
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog leave = ShadowDialog.getLatestDialog();
        AppStartTest.show(reader, "reader-leave");
        leave.findViewById(R.id.tvConform).performClick();
        // the book is saved on the io pool, which then closes the reader
        for (int i = 0; i < 50 && !reader.isFinishing(); i++) {
            // The loop makes at most 50 runs of 100 ms, 5 s in all, and stops as soon as the
            // reader is finishing.
            AppStartTest.run(100);
        }
        assertTrue(reader.isFinishing());
        // The first book in sorted order is taken as the one just saved, and it must keep chapter
        // 1 and page 1.
        MoerBook kept = BookRepository.getSortedBooks().get(0);
        assertEquals(1, kept.getCurrChar());
        assertEquals(1, kept.getCurrPage());

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottombarItem)).getChildAt(1).performClick();
        AppStartTest.run(2000);
        AppStartTest.show(main, "shelf");
        main.findViewById(R.id.tvContinueRead).performClick();
        StudyActivity again = reader(main);
        assertEquals(1, loader(again).currentIndex);
        assertEquals(1, loader(again).pageIndex);
    }

    @Test
    public void autoPageTurnsAtTheSpeedItsBarSetsUntilQuit() throws Exception {
        StudyConfig.getInstance().setTextSize(36);
        ShadowChoreographer.setPaused(true);   // animations take their time on the looper's clock
        Activity desc = detail(BOOK);
        desc.findViewById(R.id.tvStudyBk).performClick();
        StudyActivity reader = reader(desc);
        tap(reader, 0.5f);
        reader.studyMenu.settingButton.performClick();
        // tvStudyAuto starts automatic paging. After 2000 ms the page is still 0.
        reader.studyMenu.settingView.findViewById(R.id.tvStudyAuto).performClick();
        AppStartTest.run(2000);
        assertEquals(0, loader(reader).pageIndex);

        // the menu pauses it; the speed bar at 90 makes a page take 5 s
        tap(reader, 0.5f);
        AppStartTest.run(2000);
        SeekBar bar = reader.studyMenu.autoView.findViewById(R.id.seekBarAuto);
        long t = SystemClock.uptimeMillis();
        // The x position is 90% along the track between the paddings, so the touch sets progress
        // near 90.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.9f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        // The speed is (100 - progress) * 500 ms. Progress 90 gives 10 * 500 = 5000, a 5 s page.
        // The 500 delta on the next line allows for the touch landing one step off.
        assertEquals((100 - bar.getProgress()) * 500, StudyConfig.getInstance().getAutoScrollSpeed());
        assertEquals(5000, StudyConfig.getInstance().getAutoScrollSpeed(), 500);
        // closing the menu goes on from where it stopped: the rest of this page, then 5 s a page
        tap(reader, 0.5f);
        int[] pages = new int[4];
        for (int i = 0; i < 4; i++) {
            // The runs alternate 4000 and 1000 ms, ending at 4, 5, 9 and 10 s after the menu
            // closes. The page reads 0 at 4 s and 1 at 5 s, stays 1 at 9 s and becomes 2 at 10 s,
            // which is one turn every 5 s.
            AppStartTest.run(i % 2 == 0 ? 4000 : 1000);
            pages[i] = loader(reader).pageIndex;
        }
        assertArrayEquals(new int[]{0, 1, 1, 2}, pages);
        // a volume key on the chapter's last page turns to the next chapter, whose next page comes
        // a whole page's time later
        reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        // At 4 s after the key the reader sits on page 0 of chapter 1. At 6 s it has passed a 5 s
        // page and shows page 1.
        AppStartTest.run(4000);
        assertArrayEquals(new int[]{1, 0}, new int[]{loader(reader).currentIndex, loader(reader).pageIndex});
        AppStartTest.run(2000);
        assertEquals(1, loader(reader).pageIndex);

        // quitting from the menu stops it
        tap(reader, 0.5f);
        AppStartTest.run(500);
        // quitAuto ends automatic paging. A 6000 ms run, longer than one 5 s page, must bring no
        // turn, and the static autoScrolling flag must be false.
        reader.studyMenu.autoView.findViewById(R.id.quitAuto).performClick();
        AppStartTest.run(6000);
        assertEquals(1, loader(reader).pageIndex);
        assertFalse(StudyActivity.autoScrolling);
    }

    @Test
    public void aSavedChapterPastTheListsEndOpensTheLastChapter() throws Exception {
        StudyDescActivity desc = (StudyDescActivity) detail(BOOK);
        // A saved chapter of 5 lies past the three chapters, and the reader must open the last
        // one.
        desc.book.currChar = 5;
        desc.findViewById(R.id.tvStudyBk).performClick();
        assertEquals("第三章 出山", firstLine(reader(desc)));
    }

    @Test
    public void retryAfterANewBookFailedToLoadLoadsThatBook() throws Exception {
        Activity desc = detail(BOOK);
        desc.findViewById(R.id.tvStudyBk).performClick();
        StudyActivity reader = reader(desc);
        // The configured server address is kept so it can be restored once the load has failed.
        String server = PrefsManager.getInstance().getString("REMOTE_URL", "");
        PrefsManager.getInstance().editor.putString("REMOTE_URL", "127.0.0.1:1").commit();
        MoerBook other = new MoerBook();
        other._id = "5f0000000000000000000003";
        other.bkName = "雾城旧案簿";
        // The book travels by cache key. The intent carries only the key under OTHER_OF_BOOK, and
        // the reader takes the book from DataCache.
        DataCache.getInstance().cache.put("KEY_OF_BOOK_OTHER", other);
        // onNewIntent is called directly to hand the running reader a different book.
        reader.onNewIntent(new Intent(reader, StudyActivity.class).putExtra("OTHER_OF_BOOK", "KEY_OF_BOOK_OTHER"));
        AppStartTest.run(2000);
        PrefsManager.getInstance().editor.putString("REMOTE_URL", server).commit();
        // With the address restored, retry must load the book from the new intent, not the first
        // book, so the first line is the new book's first chapter title.
        reader.loadingView.findViewById(R.id.tvRetry).performClick();
        AppStartTest.run(3000);
        assertEquals("第一章 卷宗", firstLine(reader));
    }

    @Test
    public void afterTheSetPageTurnsANewChapterBringsTheUnlockPanelOrWithTheSwitchOffTheInterstitial() throws Exception {
        // The MAOER_REWARD_LENGHT count is set to 2 so the unlock panel can appear within the nine
        // taps below.
        PrefsManager.getInstance().putInt("MAOER_REWARD_LENGHT", 2);
        StudyConfig.getInstance().setTextSize(40);   // three pages a chapter: the reward ad loads on page 0
        Activity desc = detail("5f0000000000000000000002");
        desc.findViewById(R.id.tvStudyBk).performClick();
        StudyActivity reader = reader(desc);
        assertEquals(View.VISIBLE, reader.viewBanenr.getVisibility());
        // The loop taps forward until the panel shows, at most 9 times, with a 500 ms run after
        // each tap to cover chapter loads.
        for (int i = 0; i < 9 && reader.studyUnlcok.getVisibility() != View.VISIBLE; i++) {
            tap(reader, 0.9f);
            AppStartTest.run(500);
        }
        // the first call loads the ad, so the next chapter brings the panel
        assertEquals(View.VISIBLE, reader.studyUnlcok.getVisibility());
        assertEquals(1, loader(reader).currentIndex);
        // the panel covers the page: a tap on the screen turns no page
        int page = loader(reader).pageIndex;
        // The tap goes to the decor view, so it reaches whatever lies on top. The panel takes it,
        // and both chapter and page stay as they were.
        tap(reader.getWindow().getDecorView(), 0.9f);
        AppStartTest.run(500);
        assertEquals(1, loader(reader).currentIndex);
        assertEquals(page, loader(reader).pageIndex);
        // tvUnlockVideo is the panel's video button. After 1000 ms the panel is hidden.
        reader.studyUnlcok.findViewById(R.id.tvUnlockVideo).performClick();
        AppStartTest.run(1000);
        assertEquals(View.GONE, reader.studyUnlcok.getVisibility());

        // With MAOER_UNLCOK_SWITCH false, a new chapter must bring the studyInter view instead. A
        // second book is opened through its own detail screen.
        PrefsManager.getInstance().putBoolean("MAOER_UNLCOK_SWITCH", false);
        Activity other = detail("5f0000000000000000000003");
        other.findViewById(R.id.tvStudyBk).performClick();
        StudyActivity again = reader(other);
        for (int i = 0; i < 6 && again.studyInter.getVisibility() != View.VISIBLE; i++) {
            tap(again, 0.9f);
            AppStartTest.run(500);
        }
        assertEquals(View.VISIBLE, again.studyInter.getVisibility());
        assertEquals(1, loader(again).currentIndex);
        again.studyInter.findViewById(R.id.tvUnlockFast).performClick();
        // tvUnlockFast hides the view at once, without any looper run.
        assertEquals(View.GONE, again.studyInter.getVisibility());
    }
}
