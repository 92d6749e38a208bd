/*
 * Opens the search screen from the main screen's store page and exercises suggestions, searches,
 * history, failures and the result gates. It waits three seconds of app time after each step so
 * the answers arrive. openSearch picks the store page first, because the search screen shows that
 * page's hot list. texts collects every text in the window, and openedBookId reads the book id of
 * the last started activity. The gate test sets MAOER_FIND_ALL, MAOER_FIND, MAOER_UNLOCKED and
 * ENTER_APP_ONE before each search to check when results appear.
 */
package com.evdeto.maoer.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evdeto.maoer.AppHost;
import com.evdeto.maoer.AppStartTest;
import com.evdeto.maoer.base.BaseApp;
import com.ioquulinstudio.maoer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.storage.PrefsManager;
import app.storage.StudyBackTool;

/**
 * The search screen as the store's search item opens it, against the book server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchActivityTest extends AppHost {

    /** Lets the bindings' click debouncing enable clicks again before the next test. */
    @After
    public void letClicksThrough() throws Exception {
        AppStartTest.run(100);
    }

    /** The store's search item on the main screen, over the given store page, opens the search screen. */
    static SearchActivity openSearch(int page) throws Exception {
        // Built directly with an explicit intent, then given three seconds for the store pages to
        // load.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(BaseApp.app, MainActivity.class)).setup().get();
        AppStartTest.run(3000);
        ((ViewPager) main.findViewById(R.id.masterPagerHot)).setCurrentItem(page);
        main.findViewById(R.id.tvSearchItem).performClick();
        SearchActivity search = (SearchActivity) AppStartTest.next(main);
        AppStartTest.run(3000);
        return search;
    }

    @Test
    public void typingSuggestsASearchShowsResultsAndIsKeptInTheHistory() throws Exception {
        SearchActivity search = openSearch(0);
        AppStartTest.show(search, "search");
        // Setting the text alone triggers the suggestion request, and the three seconds let it
        // answer.
        search.etSearchBk.setText("星港");
        AppStartTest.run(3000);
        List<String> texts = AppStartTest.show(search, "search-suggest");
        assertTrue(texts.contains("星港夜航"));
        // The first child of listHistory holds the suggestion. Clicking it runs the search and
        // adds the title to the history.
        search.listHistory.getChildAt(0).performClick();
        AppStartTest.run(3000);
        texts = AppStartTest.show(search, "search-results");
        assertTrue(texts.containsAll(List.of("星港夜航", "白砚舟")));
        // Only the searched title is kept, not the partial text that was typed.
        assertEquals(List.of("星港夜航"), StudyBackTool.getSearchHistory());
        search.tvClearHistory.performClick();
        assertTrue(StudyBackTool.getSearchHistory().isEmpty());
        // Clearing empties the tag view and shows the empty-history label.
        assertEquals(0, search.tagHistory.getChildCount());
        assertEquals(View.VISIBLE, search.tvHistoryNull.getVisibility());
    }

    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        AppStartTest.texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    static String openedBookId(Activity from) {
        // KEY_BK_ID is the extra through which the started detail screen receives the book id.
        return shadowOf(from).getNextStartedActivity().getStringExtra("KEY_BK_ID");
    }

    @Test
    public void theOtherPagesHotListAndAResultOpenTheirBooksDetail() throws Exception {
        SearchActivity search = openSearch(1);
        // page 1 is the girls' store when the boys' was chosen (the default)
        assertTrue(AppStartTest.show(search, "search-girl").contains("宫墙外的月亮"));
        // The first hot book and the later first result are the same title, so both clicks must
        // give the same id.
        search.recyclerBkHot.getChildAt(0).performClick();
        assertEquals("5f0000000000000000000008", openedBookId(search));
        search.etSearchBk.setText("宫墙外的月亮");
        AppStartTest.run(3000);
        search.ivSearchIcon.performClick();
        AppStartTest.run(3000);
        search.recyclerBooks.getChildAt(0).performClick();
        assertEquals("5f0000000000000000000008", openedBookId(search));
    }

    @Test
    public void searchKeyHistoryTagEmptyQueryAndClearIcon() throws Exception {
        SearchActivity search = openSearch(0);
        search.etSearchBk.setText("白砚舟");
        AppStartTest.run(3000);
        // the keyboard's action key sends the field's imeOptions action
        search.etSearchBk.onEditorAction(search.etSearchBk.getImeOptions());
        AppStartTest.run(3000);
        assertEquals(2, search.recyclerBooks.getAdapter().getItemCount());
        // The clear icon empties the field and brings back the search home view, with the loading
        // view hidden.
        search.ivSearchClear.performClick();
        assertEquals("", search.etSearchBk.getText().toString());
        assertEquals(View.VISIBLE, search.searchParent.getVisibility());
        assertEquals(View.GONE, search.loadingView.getVisibility());

        // The history tag holds the earlier term. Clicking it refills the field and searches
        // again.
        search.tagHistory.getChildAt(0).performClick();
        assertEquals("白砚舟", search.etSearchBk.getText().toString());
        AppStartTest.run(3000);
        assertTrue(texts(search).contains("星港夜航"));
        // Searching the same term again leaves a single history entry.
        assertEquals(List.of("白砚舟"), StudyBackTool.getSearchHistory());

        // only spaces over the results: the empty text is searched, and the answer shows the empty view
        search.etSearchBk.setText("  ");
        search.etSearchBk.onEditorAction(search.etSearchBk.getImeOptions());
        AppStartTest.run(3000);
        assertTrue(texts(search).contains(search.getString(R.string.find_null_of_author)));
    }

    @Test
    public void aRepeatSearchThatFailsShowsTheEarlierBooksAgain() throws Exception {
        SearchActivity search = openSearch(0);
        search.etSearchBk.setText("白砚舟");
        AppStartTest.run(3000);
        search.ivSearchIcon.performClick();
        AppStartTest.run(3000);
        // Stopping the servers after a successful search makes the repeat fail, and the earlier
        // books must still be on screen.
        AppStartTest.stopServers();
        try {
            search.ivSearchIcon.performClick();
            AppStartTest.run(3000);
            assertTrue(texts(search).contains("星港夜航"));
        } finally {
            AppStartTest.startServersAndWriteConfig();
        }
    }

    @Test
    public void resultsAreGatedByFindAllTheFindDaysAndTheUnlock() throws Exception {
        SearchActivity search = openSearch(0);
        String none = search.getString(R.string.find_null_of_author);
        PrefsManager prefs = PrefsManager.getInstance();
        // ENTER_APP_ONE set to now makes the first launch recent, so MAOER_FIND's day count has
        // not passed.
        prefs.editor.putLong("ENTER_APP_ONE", System.currentTimeMillis()).commit();
        search.etSearchBk.setText("星港");
        // the suggestions come back before the search key is pressed
        AppStartTest.run(3000);
        // {MAOER_FIND_ALL, MAOER_FIND (days), MAOER_UNLOCKED, shown}
        Object[][] cases = {
            {false, 2, false, false}, {true, 2, false, false}, {true, 2, true, true},
            {true, 0, false, false}, {true, -1, false, true},
        };
        for (Object[] c : cases) {
            prefs.putBoolean("MAOER_FIND_ALL", (Boolean) c[0]);
            prefs.putInt("MAOER_FIND", (Integer) c[1]);
            prefs.putBoolean("MAOER_UNLOCKED", (Boolean) c[2]);
            search.ivSearchIcon.performClick();
            AppStartTest.run(3000);
            List<String> texts = texts(search);
            // Arrays.toString(c) names the failing case. Each case expects exactly one of the
            // result title or the empty text.
            assertEquals(Arrays.toString(c), c[3], texts.contains("白砚舟"));
            assertEquals(Arrays.toString(c), !(Boolean) c[3], texts.contains(none));
        }
        // a first launch three days back is past MAOER_FIND's two days
        prefs.editor.putLong("ENTER_APP_ONE", System.currentTimeMillis() - 3 * 86400000L).commit();
        prefs.putInt("MAOER_FIND", 2);
        prefs.putBoolean("MAOER_UNLOCKED", false);
        // MAOER_FIND_ALL is still true from the last case, so only the day gate decides here.
        search.ivSearchIcon.performClick();
        AppStartTest.run(3000);
        assertTrue(texts(search).contains("白砚舟"));
    }
}
