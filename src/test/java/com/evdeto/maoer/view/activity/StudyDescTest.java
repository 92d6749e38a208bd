/*
 * Tests the book detail screen. open() starts StudyDescActivity from a plain Activity through the
 * screen's own start method and waits 3000 ms for the server load. The tests then check the shown
 * texts and follow the clicks into a tag, the author's other book, the chapter list and the shelf
 * toggle. They also check the hidden-book rules set in preferences. click() follows each click
 * with a 200 ms run, so the next click on a bound view is not swallowed by the debounce.
 */
package com.evdeto.maoer.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evdeto.maoer.AppHost;
import com.evdeto.maoer.AppStartTest;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.remotes.mastercate.EveryBkData;
import com.google.gson.Gson;
import com.ioquulinstudio.maoer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.background.BookRepository;
import app.storage.PrefsManager;
import app.ui.dialog.ContentDialog;
import app.storage.DataCache;

/**
 * The book detail, opened by its own start helper against the book server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyDescTest extends AppHost {
    static final String STAR_PORT = "5f0000000000000000000002";

    static StudyDescActivity open(String id) throws Exception {
        // A bare Activity is enough to host start, with no main screen involved.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StudyDescActivity.start(host, id);
        StudyDescActivity desc = (StudyDescActivity) AppStartTest.next(host);
        AppStartTest.run(3000);
        return desc;
    }

    /** Clicks a bound view and lets butterknife's debounce end, which it ends on the main looper. */
    static void click(StudyDescActivity desc, int id) throws InterruptedException {
        desc.findViewById(id).performClick();
        // The 200 ms run ends the debounce window, so two clicks in a row on the same view both
        // count, as the subscribe test needs.
        AppStartTest.run(200);
    }

    @Test
    public void detailShowsTheServersBookAndOpensWhatItLinks() throws Exception {
        StudyDescActivity desc = open(STAR_PORT);
        // show() returns the screen's texts. containsAll checks the title, author, status line,
        // counts, score, tag, latest chapter, chapter count, first chapter and the author's other
        // book.
        List<String> texts = AppStartTest.show(desc, "detail");
        assertTrue(texts.containsAll(List.of("星港夜航", "作者：白砚舟", "已完结 | 男生 | 星际航行", "9.6万", "8.9分",
                "机甲", "最新：第三章 无名港", "共3章", "第一章 夜班", "雾城旧案簿")));

        click(desc, R.id.tvOneCharDesc);
        ContentDialog first = (ContentDialog) ShadowDialog.getLatestDialog();
        // tvOneCharDesc opens a ContentDialog holding the first chapter's text.
        assertTrue(first.promptDescView.getText().toString().startsWith("灯塔号的驾驶舱里"));

        // Child 1 of the tag row is the tag 机甲. It opens MasterTagActivity with that tag and with
        // KEY_SEX_BOY true.
        desc.bookTagConters.getChildAt(1).performClick();
        Intent tag = shadowOf(desc).getNextStartedActivity();
        assertEquals(MasterTagActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("机甲", tag.getStringExtra("KEY_CATE"));
        assertTrue(tag.getBooleanExtra("KEY_SEX_BOY", false));

        // the author's other book opens its detail
        desc.recyclerMore.getChildAt(1).performClick();
        assertEquals("5f0000000000000000000003", shadowOf(desc).getNextStartedActivity().getStringExtra("KEY_BK_ID"));
        // a found book with no author is not the author's
        desc.showEveryBooks(new Gson().fromJson("{\"ok\":true,\"books\":[{\"_id\":\"x\",\"bkName\":\"无名\"},"
                + "{\"_id\":\"5f0000000000000000000003\",\"bkName\":\"雾城旧案簿\",\"bkAuthor\":\"白砚舟\"}]}", EveryBkData.class));
        assertEquals(1, desc.moreAdapter.items.size());

        // the third chapter of the list opens the reader at that chapter
        click(desc, R.id.bookChapterLayout);
        // Three rows match the 共3章 shown on the detail screen.
        assertEquals(3, desc.speakerDialog.charList.getChildCount());
        desc.speakerDialog.charList.getChildAt(2).performClick();
        Intent reader = shadowOf(desc).getNextStartedActivity();
        assertEquals(StudyActivity.class.getName(), reader.getComponent().getClassName());
        MoerBook book = (MoerBook) DataCache.getInstance().cache.get(reader.getStringExtra("OTHER_OF_BOOK"));
        assertEquals(STAR_PORT, book._id);
        // Row 2 is the third chapter, stored zero-based as currChar 2 on the cached book that the
        // intent points to by key.
        assertEquals(2, book.currChar);
    }

    @Test
    public void subscribeThenUnsubscribeChangesTheShelf() throws Exception {
        StudyDescActivity desc = open(STAR_PORT);
        // The first click adds the book: the label turns to 移出书架, the icon changes, and the shelf
        // holds exactly that book with its server chapter count of 3.
        click(desc, R.id.subsLayout);
        assertEquals("移出书架", desc.tvSubscribeBk.getText().toString());
        assertEquals(R.mipmap.icon_subs_end, shadowOf(desc.ivSubsStatus.getDrawable()).getCreatedFromResId());
        List<MoerBook> shelf = BookRepository.getSortedBooks();
        assertEquals(1, shelf.size());
        assertEquals("星港夜航", shelf.get(0).bkName);
        assertEquals(3, shelf.get(0).chaptersCount);

        // A second click removes it again, restoring the 书架 label, the earlier icon and an empty
        // shelf.
        click(desc, R.id.subsLayout);
        assertEquals("书架", desc.tvSubscribeBk.getText().toString());
        assertEquals(R.mipmap.icon_subs_before, shadowOf(desc.ivSubsStatus.getDrawable()).getCreatedFromResId());
        assertTrue(BookRepository.getSortedBooks().isEmpty());
    }

    @Test
    public void aHiddenIdOrTheTotalSwitchOffShowsTheNotAllowedText() throws Exception {
        // MAOER_HIDE holds a comma-separated list of ids. A listed id shows the not-allowed text
        // instead of its title, while an id not in the list shows normally.
        PrefsManager.getInstance().putString("MAOER_HIDE", "5f0000000000000000000001," + STAR_PORT);
        List<String> texts = AppStartTest.show(open(STAR_PORT), "detail-hidden");
        assertTrue(texts.contains("本书暂不能阅读"));
        assertFalse(texts.contains("星港夜航"));
        assertFalse(AppStartTest.show(open("5f0000000000000000000003"), "detail-other").contains("本书暂不能阅读"));

        // With MAOER_TOTAL false, even a book missing from the hidden list gets the not-allowed
        // text.
        PrefsManager.getInstance().putBoolean("MAOER_TOTAL", false);
        assertTrue(AppStartTest.show(open("5f0000000000000000000003"), "detail-total-off").contains("本书暂不能阅读"));
    }
}
