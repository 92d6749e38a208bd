/*
 * Drives the store tab as a user would. store() launches the app, picks a gender on the guide and
 * lets the main screen load. page() reaches through the main pager's first fragment and its inner
 * pager to one gender page. Each tap on a banner, list row or shortcut is then checked by the
 * intent it starts. AppHost starts the book server, writes the config and gives the device an id
 * and a media player before each test.
 */
package com.evdeto.maoer.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.evdeto.maoer.AppStartTest.launch;
import static com.evdeto.maoer.AppStartTest.next;
import static com.evdeto.maoer.AppStartTest.run;
import static com.evdeto.maoer.AppStartTest.show;
import static com.evdeto.maoer.AppStartTest.texts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.maoer.AppHost;
import com.evdeto.maoer.AppStartTest;
import com.evdeto.maoer.view.activity.CateMasterActivity;
import com.evdeto.maoer.view.activity.ItemsRankActivity;
import com.evdeto.maoer.view.activity.MainActivity;
import com.evdeto.maoer.view.activity.SearchActivity;
import com.evdeto.maoer.view.activity.StudyDescActivity;
import com.evdeto.maoer.view.activity.TotalActivity;
import com.evdeto.maoer.viewpager.MasterPageAdapter;
import com.ioquulinstudio.maoer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The store tab as a user meets it after the guide: a page per gender with its banner and lists,
 * taps that open a book, and the shortcuts to ranks, categories and the full lists.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreTabTest extends AppHost {

    /** The main screen after the guide's boy or girl choice, its store tab loaded. */
    public static MainActivity store(boolean girl) throws Exception {
        // Relies on the guide showing, as it does on a first launch; otherwise the gender buttons
        // are not on screen.
        Activity splash = launch();
        splash.findViewById(girl ? R.id.welcomItemGirl : R.id.welcomItemBoy).performClick();
        MainActivity main = (MainActivity) next(splash);
        // Advances the main looper in 100 ms steps so the server's answers reach the lists before
        // any page is read.
        run(2000);
        return main;
    }

    /** The store tab's page at the given position. */
    public static MasterBksFragment page(MainActivity main, int position) {
        // Position 0 of the main pager is the store tab. Its inner pager holds one page per
        // gender: 0 boy, 1 girl, as the second test checks through page.sex.
        MasterFragment master = (MasterFragment) ((MasterPageAdapter) main.pagerMaster.getAdapter()).fragments.get(0);
        return (MasterBksFragment) ((MasterPageAdapter) master.masterPager.getAdapter()).fragments.get(position);
    }

    public static String openedBook(Activity from) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees only
        // the start that followed the previous one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(StudyDescActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("KEY_BK_ID");
    }

    public static void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only rows
        // on screen can be tapped.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void bannerAndBookTapsOpenThatBook() throws Exception {
        MainActivity main = store(true);
        show(main, "store-girl");
        MasterBksFragment girls = page(main, 0);
        // The banner's pager position is mapped through getRealPosition before indexing
        // bannerItems, since the two can differ.
        int shown = girls.banner.currentItem;
        girls.banner.viewPager.getLayoutManager().findViewByPosition(shown).performClick();
        assertEquals(girls.bannerItems.get(girls.banner.getAdapter().getRealPosition(shown)).id, openedBook(main));
        run(600);
        tap(girls.recyclerDay, 0);
        assertEquals(girls.hotAdapter.books.get(0)._id, openedBook(main));
        run(600);
        tap(girls.holeNetSearch, 1);
        assertEquals(girls.wholeBkAdapter.books.get(1)._id, openedBook(main));
        run(600);

        // dailySmart opens the full list screen for this page; its title text and a non-empty list
        // show the load came back.
        girls.getView().findViewById(R.id.dailySmart).performClick();
        TotalActivity total = (TotalActivity) next(main);
        run(1000);
        List<String> texts = show(total, "total-girl-daily");
        assertTrue(texts.contains("每日精选") && !total.adapter.books.isEmpty());
        tap(total.recyclerTotal, 0);
        assertEquals(total.adapter.books.get(0)._id, openedBook(total));
    }

    @Test
    public void eachPageShowsItsGendersListsAndOpensScreensForIt() throws Exception {
        MainActivity main = store(false);
        // boy books are 01 to 06 in the catalogue, girl books 07 to 12
        for (int position = 0; position < 2; position++) {
            MasterBksFragment page = page(main, position);
            assertEquals(position, page.sex);
            List<String> texts = new ArrayList<>();
            texts(page.getView(), texts);
            assertTrue(texts.contains(position == 0 ? "雾城旧案簿" : "宫墙外的月亮"));
            assertFalse(texts.contains(position == 0 ? "宫墙外的月亮" : "雾城旧案簿"));
        }

        MasterFragment master = (MasterFragment) page(main, 0).getParentFragment();
        // Switching to the girl page first is what makes the search shortcut carry KEY_SEX 1.
        master.masterPager.setCurrentItem(1, false);
        run(600);
        master.getView().findViewById(R.id.tvSearchItem).performClick();
        run(600);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("KEY_SEX", -1));

        View girls = page(main, 1).getView();
        // The array order is the KEY_TYPE each shortcut must send (tvMostHot 0 through
        // tvBigRecomMore 3), so reordering it breaks the assertion.
        int[] totals = {R.id.tvMostHot, R.id.dailySmart, R.id.tvNewYearMore, R.id.tvBigRecomMore};
        for (int type = 0; type < totals.length; type++) {
            girls.findViewById(totals[type]).performClick();
            run(600);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(TotalActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getIntExtra("KEY_TYPE", -1));
            assertEquals(1, intent.getIntExtra("KEY_SEX", -1));
        }
        int[] others = {R.id.tvRankMore, R.id.rankLists, R.id.allCates};
        for (int id : others) {
            girls.findViewById(id).performClick();
            run(600);
            Intent intent = shadowOf(main).getNextStartedActivity();
            // allCates opens the category screen and the two rank shortcuts open the rank screen;
            // these take the gender under EXTRA_SEX rather than KEY_SEX.
            assertEquals((id == R.id.allCates ? CateMasterActivity.class : ItemsRankActivity.class).getName(),
                    intent.getComponent().getClassName());
            assertEquals(1, intent.getIntExtra("EXTRA_SEX", -1));
        }
    }
}
