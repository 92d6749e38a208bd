/*
 * Covers the shelf, history and settings tabs of the main screen. Tests seed data straight into
 * BookRepository, the history recorder or ChapterCache. They then go through the splash guide with
 * main() and reach fragments by index through masterPageAdapter and child fragment managers.
 * Choices of gender, night mode and language recreate the main screen, and recreated() finds the
 * new instance among BaseApp's tracked activities. Long-press menus are PopupWindows taken from
 * the application's shadow through popup().
 */
package com.evdeto.maoer.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.evdeto.maoer.AppHost;
import com.evdeto.maoer.AppStartTest;
import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.recyclerui.items.MasterBkHolder;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.view.activity.MainActivity;
import com.evdeto.maoer.view.activity.StudyActivity;
import com.evdeto.maoer.view.activity.SubscribeModifyActivity;
import com.ioquulinstudio.maoer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.background.BookRepository;
import app.background.BookTask;
import app.history.RecentBookStore;
import app.ui.dialog.PromptDialog;
import app.ui.dialog.SpeakerListDialog;
import config.Constants;
import persist.ChapterCache;
import app.storage.DataCache;
import app.storage.FileUtils;

/**
 * The shelf, history and settings tabs of the main screen, reached through the first-run guide.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackPackAndSettingsTest extends AppHost {

    /** A subscribed catalogue book as the detail page stores it. */
    static MoerBook subscribe(String id, String name, String topTime, String readTime, String lastTime) {
        MoerBook book = new MoerBook();
        book._id = id;
        book.bkName = name;
        book.topTime = topTime;
        book.readTime = readTime;
        book.lastTime = lastTime;
        book.chaptersCount = 3;
        // The book is saved before the main screen starts, so the shelf loads it on its first
        // query.
        BookRepository.saveBook(book);
        return book;
    }

    /** The main screen through the guide, on the given bottom tab. */
    static MainActivity main(int tab) throws Exception {
        Activity splash = AppStartTest.launch();
        // welcomItemBoy picks boy on the first-run guide, which leads on to the main screen.
        splash.findViewById(R.id.welcomItemBoy).performClick();
        MainActivity main = (MainActivity) AppStartTest.next(splash);
        // Tab 1 is the shelf-and-history page and tab 2 is settings. The 1500 ms run lets the
        // tab's data load.
        main.bottombarItem.items.get(tab).performClick();
        AppStartTest.run(1500);
        return main;
    }

    /** The shelf page of the main screen. */
    static SubscribeFragment shelf(MainActivity main) {
        // Fragment 1 of the pager is the BackPackFragment, and its first child fragment is the
        // shelf page.
        return (SubscribeFragment) main.masterPageAdapter.fragments.get(1).getChildFragmentManager().getFragments().get(0);
    }

    /** The main screen that replaced the given one. */
    static MainActivity recreated(MainActivity old) {
        for (Activity activity : BaseApp.app.activities.keySet()) {
            // Any MainActivity other than old is returned, so this relies on exactly one new
            // instance being tracked.
            if (activity instanceof MainActivity && activity != old) {
                return (MainActivity) activity;
            }
        }
        // This is reached when recreation has not happened yet, for example when the preceding run
        // was too short.
        throw new AssertionError("not recreated");
    }

    /** The pin/detail/remove menu last opened by a long press. */
    static View popup() {
        return Shadows.shadowOf(BaseApp.app).getLatestPopupWindow().getContentView();
    }

    /** A book opened at the given time, recorded as the reader records it. */
    static void record(String id, String name, long readMills) {
        MoerBook book = new MoerBook();
        book._id = id;
        book.bkName = name;
        book.readMills = readMills;
        // Calling run() directly records the book on this thread, so the history entry exists
        // before the main screen loads.
        new BookTask(book, 2).run();
    }

    @Test
    public void shelfListsPinnedThenLastReadMarksTheUpdatedBookAndReadsOnWhereItWasLeft() throws Exception {
        subscribe("5f0000000000000000000001", "青石镇的铸剑人", "", "2024-06-01 10:00:00", "2024-05-02 20:15:00");
        subscribe("5f0000000000000000000002", "星港夜航", "2024-06-02 08:00:00", "2024-01-01 10:00:00", "2023-11-20 18:30:00");
        // the server has a newer chapter of this one than the shelf knows; it was left in chapter 2
        MoerBook left = subscribe("5f0000000000000000000004", "山河听雨录", "", "2024-06-03 10:00:00", "2024-01-01 00:00:00");
        // currChar 1 is the second chapter, zero-based. The book has already been saved once, so
        // it is saved again with the change.
        left.currChar = 1;
        BookRepository.saveBook(left);
        MainActivity main = main(1);
        AppStartTest.show(main, "shelf");
        SubscribeFragment shelf = shelf(main);
        List<String> texts = new ArrayList<>();
        AppStartTest.texts(shelf.getView(), texts);
        int pinned = texts.indexOf("星港夜航"), recent = texts.indexOf("山河听雨录"), older = texts.indexOf("青石镇的铸剑人");
        // The book with topTime set comes first. The rest follow by later readTime, so 山河听雨录 comes
        // ahead of 青石镇的铸剑人.
        assertTrue(pinned >= 0 && pinned < recent && recent < older);
        // Child 1 is 山河听雨录, whose server has a newer chapter, so it shows the update mark while
        // child 2 does not.
        assertEquals(View.VISIBLE, shelf.recyclerSubscribe.getChildAt(1).findViewById(R.id.tvSubscribeIsUp).getVisibility());
        assertEquals(View.GONE, shelf.recyclerSubscribe.getChildAt(2).findViewById(R.id.tvSubscribeIsUp).getVisibility());

        shelf.recyclerSubscribe.getChildAt(1).findViewById(R.id.tvContinueRead).performClick();
        Intent reader = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(StudyActivity.class.getName(), reader.getComponent().getClassName());
        MoerBook opened = (MoerBook) DataCache.getInstance().cache.get(reader.getStringExtra("OTHER_OF_BOOK"));
        assertEquals("山河听雨录", opened.bkName);
        assertEquals(1, opened.currChar);
        AppStartTest.run(100);
    }

    @Test
    public void manageScreenRemovesTheCheckedBooksAndTheShelfKeepsTheRest() throws Exception {
        subscribe("5f0000000000000000000001", "青石镇的铸剑人", "", "2024-06-01 10:00:00", "2024-05-02 20:15:00");
        subscribe("5f0000000000000000000002", "星港夜航", "", "2024-06-02 10:00:00", "2023-11-20 18:30:00");
        subscribe("5f0000000000000000000003", "雾城旧案簿", "", "2024-06-03 10:00:00", "2022-01-15 21:00:00");
        MainActivity main = main(1);
        main.findViewById(R.id.tvRightBackPack).performClick();
        SubscribeModifyActivity manage = (SubscribeModifyActivity) AppStartTest.next(main);
        AppStartTest.run(300);
        // Select-all checks the three books, and clicking row 1 unchecks that one, leaving 2 in
        // the button's count.
        manage.tvSelectTotal.performClick();
        AppStartTest.run(300);
        manage.recyclerSubscribeModify.getChildAt(1).performClick();
        AppStartTest.run(300);
        AppStartTest.show(manage, "manage");
        assertEquals("移出书架(2)", manage.cancelSubscribe.getText().toString());
        manage.cancelSubscribe.performClick();
        ((PromptDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        AppStartTest.run(300);
        assertEquals(1, manage.adapter.books.size());
        // Rows go by readTime, newest first, so row 1 is 星港夜航, the only book not removed.
        assertEquals("星港夜航", manage.adapter.books.get(0).bkName);
        manage.finish();
        AppStartTest.run(500);
        List<String> shelf = new ArrayList<>();
        // Once the manage screen finishes, the shelf shows only the kept book.
        AppStartTest.texts(shelf(main).getView(), shelf);
        assertTrue(shelf.contains("星港夜航"));
        assertFalse(shelf.contains("青石镇的铸剑人") || shelf.contains("雾城旧案簿"));
    }

    @Test
    public void historyListsNewestFirstAndClearingEmptiesIt() throws Exception {
        // The second recording has the larger readMills, 2000 against 1000, so 宫墙外的月亮 must list
        // first.
        record("5f0000000000000000000007", "梨花巷的糖水铺", 1000L);
        record("5f0000000000000000000008", "宫墙外的月亮", 2000L);
        MainActivity main = main(1);
        BackPackFragment backPack = (BackPackFragment) main.masterPageAdapter.fragments.get(1);
        // Child 1 of the tab row switches to history, and child fragment 1 of the BackPackFragment
        // is the history page.
        backPack.backPackTab.getChildAt(1).performClick();
        AppStartTest.run(300);
        PackScanFragment history = (PackScanFragment) backPack.getChildFragmentManager().getFragments().get(1);
        List<String> texts = new ArrayList<>();
        AppStartTest.texts(history.getView(), texts);
        AppStartTest.show(main, "history");
        assertTrue(texts.indexOf("宫墙外的月亮") >= 0 && texts.indexOf("宫墙外的月亮") < texts.indexOf("梨花巷的糖水铺"));
        // the newest one's detail, opened from the list, records it as looked at now: still first
        ((MasterBkHolder) history.recyclerPackScan.findViewHolderForAdapterPosition(0)).itemBk.performClick();
        AppStartTest.next(main);
        AppStartTest.run(2000);
        texts.clear();
        AppStartTest.texts(history.getView(), texts);
        assertTrue(texts.indexOf("宫墙外的月亮") >= 0 && texts.indexOf("宫墙外的月亮") < texts.indexOf("梨花巷的糖水铺"));
        // On the history tab, the header's right button clears the history once the prompt is
        // confirmed.
        backPack.tvRightBackPack.performClick();
        ((PromptDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        AppStartTest.run(300);
        texts.clear();
        AppStartTest.texts(history.getView(), texts);
        // An empty history shows only its placeholder line, and the store behind it is empty too.
        assertEquals(List.of("暂无阅读记录"), texts);
        assertTrue(RecentBookStore.loadAll().isEmpty());
    }

    @Test
    public void popupPinsABookToTheTopAndRemovesOneAfterThePrompt() throws Exception {
        subscribe("5f0000000000000000000001", "青石镇的铸剑人", "", "2024-06-01 10:00:00", "2024-05-02 20:15:00");
        subscribe("5f0000000000000000000002", "星港夜航", "", "2024-01-01 10:00:00", "2023-11-20 18:30:00");
        MainActivity main = main(1);
        SubscribeFragment shelf = shelf(main);
        // Row 1 is 星港夜航, the book with the older readTime. Pinning it moves it to row 0 with its
        // top mark shown.
        shelf.recyclerSubscribe.getChildAt(1).findViewById(R.id.itemSubscribe).performLongClick();
        popup().findViewById(R.id.tvMasterTop).performClick();
        AppStartTest.run(500);
        assertEquals("星港夜航", shelf.adapter.books.get(0).bkName);
        assertEquals(View.VISIBLE, shelf.recyclerSubscribe.getChildAt(0).findViewById(R.id.tvSubscribeTop).getVisibility());
        // After the pin, row 1 is 青石镇的铸剑人, which is removed once the prompt is confirmed.
        shelf.recyclerSubscribe.getChildAt(1).findViewById(R.id.itemSubscribe).performLongClick();
        popup().findViewById(R.id.tvMasterRemove).performClick();
        ((PromptDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        AppStartTest.run(500);
        assertEquals(1, shelf.adapter.getItemCount());
        assertFalse(BookRepository.hasBook("5f0000000000000000000001"));
    }

    @Test
    public void clearingTheCacheShowsItsSizeAndDeletesTheCachedChapters() throws Exception {
        // One saved chapter gives the cache a size, so the clean row must not read 0B.
        ChapterCache.saveChapterContent("5f0000000000000000000001", 0, "第一章 炉火未熄", "青石镇的清晨总是从铁锤声开始。");
        MainActivity main = main(2);
        MoerFragment settings = (MoerFragment) main.masterPageAdapter.fragments.get(2);
        assertNotEquals("0B", settings.itemSelfClean.rightTextView.getText().toString());
        settings.itemSelfClean.performClick();
        ((PromptDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        AppStartTest.run(100);
        assertEquals("0B", settings.itemSelfClean.rightTextView.getText().toString());
        // Clearing empties the speakerRootDir directory and resets the shown size to 0B.
        assertEquals(0, new File(FileUtils.speakerRootDir).list().length);
    }

    @Test
    public void genderAndNightChoicesRecreateTheMainScreenToFollow() throws Exception {
        MainActivity main = main(2);
        main.findViewById(R.id.itemSelfSex).performClick();
        AppStartTest.run(100);
        // the rows are boy, girl
        ((SpeakerListDialog) ShadowDialog.getLatestDialog()).speakerList.getChildAt(1).performClick();
        AppStartTest.run(3000);
        MainActivity girl = recreated(main);
        List<String> store = new ArrayList<>();
        AppStartTest.texts(girl.pagerMaster, store);
        assertTrue(store.indexOf("女生") < store.indexOf("男生"));

        girl.bottombarItem.items.get(2).performClick();
        // itemSelfDay switches to night. The next recreation must report night in its
        // configuration and paint the bottom bar 0xFF1E1E1E.
        girl.findViewById(R.id.itemSelfDay).performClick();
        AppStartTest.run(1000);
        MainActivity night = recreated(girl);
        AppStartTest.show(night, "settings-night");
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(0xFF1E1E1E, ((ColorDrawable) night.bottombarItem.getBackground()).getColor());
    }

    @Test
    public void traditionalChineseRecreatesTheScreenInItAndTheRequestsAskForIt() throws Exception {
        MainActivity main = main(2);
        main.findViewById(R.id.itemSelfSpeaking).performClick();
        AppStartTest.run(100);
        // the rows are traditional, simplified
        ((SpeakerListDialog) ShadowDialog.getLatestDialog()).speakerList.getChildAt(0).performClick();
        AppStartTest.run(3000);
        List<String> texts = AppStartTest.show(recreated(main), "settings-traditional");
        assertTrue(texts.contains("書城") && texts.contains("繁體中文"));
        assertEquals("zh_tw", Constants.LANGUAGE);
    }
}
