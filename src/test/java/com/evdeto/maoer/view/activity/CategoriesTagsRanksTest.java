/*
 * Drives the store's girl categories, a category's book pages, a tag's book pages and a rank list
 * through real clicks and list taps. The helpers come from other tests: they open the store,
 * advance app time, tap rows and read the opened book id. girlCategories opens the category screen
 * from the store. pagesOfTwo creates the next started activity but shrinks each pager fragment's
 * pageSize before it starts, so loading more can be checked with only three books. The tag test
 * forces request failures by pointing the REMOTE_URL preference at an unreachable address, then
 * restores it.
 */
package com.evdeto.maoer.view.activity;

import static com.evdeto.maoer.AppStartTest.next;
import static com.evdeto.maoer.AppStartTest.run;
import static com.evdeto.maoer.AppStartTest.show;
import static com.evdeto.maoer.AppStartTest.texts;
import static com.evdeto.maoer.view.fragment.StoreTabTest.openedBook;
import static com.evdeto.maoer.view.fragment.StoreTabTest.page;
import static com.evdeto.maoer.view.fragment.StoreTabTest.store;
import static com.evdeto.maoer.view.fragment.StoreTabTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evdeto.maoer.AppHost;
import com.evdeto.maoer.AppStartTest;
import com.evdeto.maoer.remotes.mastercate.MasterCateBean;
import com.evdeto.maoer.remotes.mastercate.MasterCategoryData;
import com.evdeto.maoer.remotes.mastercate.ClassBook;
import com.evdeto.maoer.view.fragment.ClassBkFragment;
import com.evdeto.maoer.view.fragment.MasterTagFragment;
import com.evdeto.maoer.viewpager.MasterPageAdapter;
import com.google.gson.Gson;
import com.ioquulinstudio.maoer.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import app.storage.PrefsManager;

/**
 * The girl store's categories, tags and ranks against the book server stand-in. The category and
 * tag pages ask for two books a page, so the catalogue's three books of 现代言情 and of 治愈 take a
 * second page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoriesTagsRanksTest extends AppHost {

    /**
     * store(true) gives the store the class comment calls the girl store. Clicking its allCates
     * view starts CateMasterActivity, and the one-second run lets the category request answer
     * before any assertion.
     */
    static CateMasterActivity girlCategories() throws Exception {
        MainActivity main = store(true);
        page(main, 0).getView().findViewById(R.id.allCates).performClick();
        CateMasterActivity categories = (CateMasterActivity) next(main);
        run(1000);
        return categories;
    }

    /** The activity that from started, its four pages set to two books a page before they load. */
    static <A extends Activity> A pagesOfTwo(Class<A> type, Activity from, Function<A, ViewPager> pager) {
        // Only create() runs here, so the fragments already sit in the adapter but have not asked
        // for books yet. pageSize must be set before start and resume.
        ActivityController<A> controller = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).create();
        for (Fragment f : ((MasterPageAdapter) pager.apply(controller.get()).getAdapter()).fragments) {
            // Any fragment that is not a ClassBkFragment is cast to MasterTagFragment, so a pager
            // holding another type would throw here.
            if (f instanceof ClassBkFragment) ((ClassBkFragment) f).pageSize = 2; else ((MasterTagFragment) f).pageSize = 2;
        }
        // Brings the activity the rest of the way to visible, so the first page requests go out
        // with pageSize 2.
        return controller.start().resume().visible().get();
    }

    /**
     * Keeps list order, so assertions compare both the titles and their order.
     */
    static List<String> names(List<ClassBook> books) {
        List<String> names = new ArrayList<>();
        for (ClassBook book : books) names.add(book.bkName);
        return names;
    }

    @Test
    public void categoryPagesListTheServersBooksInTheirSortOrderAndLoadMoreWithoutGaps() throws Exception {
        CateMasterActivity categories = girlCategories();
        // show returns the screen's texts. Two category names must be present and one must be
        // absent.
        List<String> texts = show(categories, "categories-girl");
        assertTrue(texts.contains("现代言情") && texts.contains("治愈") && !texts.contains("玄幻"));
        // Scrolling the outer scroller to tagList1's top is expected to move the selection from
        // the first header tab to the second.
        categories.cacluteScroller.scrollTo(0, categories.tagList1.getTop());
        assertTrue(categories.tvTagTwo.isSelected() && !categories.tvTagOne.isSelected());

        tap(categories.listTotalCate, 0);
        // Tapping row 0 of listTotalCate starts BkCateMasterActivity, built through pagesOfTwo so
        // each of its four pages asks for two books.
        BkCateMasterActivity category = pagesOfTwo(BkCateMasterActivity.class, categories, a -> a.cateMasterBkPager);
        run(1500);
        List<Fragment> pages = ((MasterPageAdapter) category.cateMasterBkPager.getAdapter()).fragments;
        // The expected first page of each of the four tabs, two titles each, in that tab's sort
        // order. Tab 0's pair must also open the three-book list checked after load more.
        String[][] firstPages = {{"梨花巷的糖水铺", "操场尽头的晚风"}, {"梨花巷的糖水铺", "她在海边开书店"},
                {"操场尽头的晚风", "梨花巷的糖水铺"}, {"梨花巷的糖水铺", "她在海边开书店"}};
        for (int i = 0; i < 4; i++) {
            assertEquals(Arrays.asList(firstPages[i]), names(((ClassBkFragment) pages.get(i)).books));
        }
        ClassBkFragment popular = (ClassBkFragment) pages.get(0);
        // With pageSize 2 and three books, the second request brings one book, appended after the
        // first two with none repeated or skipped.
        popular.refreshLayout.autoLoadMore();
        run(1500);
        show(category, "category-more");
        assertEquals(Arrays.asList("梨花巷的糖水铺", "操场尽头的晚风", "她在海边开书店"), names(popular.books));
        // Row 2 is the book that came from the second page, so the appended item must open the
        // right id.
        tap(popular.recyclerClassBk, 2);
        assertEquals("5f0000000000000000000009", openedBook(category));
    }

    @Test
    public void aSexWithTwoSectionsFillsTheGridAndItsTagsAndLeavesTheRest() throws Exception {
        CateMasterActivity categories = girlCategories();
        List<MasterCateBean> firstTags = categories.tagAdapter1.cates;
        // Feeds onCategoriesLoaded an answer with an empty man list and two woman sections of one
        // title each, to see where each section goes.
        categories.onCategoriesLoaded(new Gson().fromJson("{\"cateSexMan\":[],\"cateSexWoman\":["
                + "{\"cateContainer\":[{\"cateTitle\":\"校园\"}]},{\"cateContainer\":[{\"cateTitle\":\"暗恋\"}]}]}",
                MasterCategoryData.class));
        run(500);
        // The first section fills the grid adapter and the second fills tagAdapter3. tagAdapter1
        // must still equal the list it held from the real load.
        assertEquals("校园", categories.cateAdapter.cates.get(0).cateTitle);
        assertEquals("暗恋", categories.tagAdapter3.cates.get(0).cateTitle);
        assertEquals(firstTags, categories.tagAdapter1.cates);
    }

    @Test
    public void tagPageFailsThenRetriesAndLoadsMoreWithoutGaps() throws Exception {
        CateMasterActivity categories = girlCategories();
        // The working address is saved so it can be restored for the retry and the later loads.
        String server = PrefsManager.getInstance().getString("REMOTE_URL", "");
        // Port 1 on loopback normally refuses connections, so requests made after this commit fail
        // quickly.
        PrefsManager.getInstance().editor.putString("REMOTE_URL", "127.0.0.1:1").commit();
        // Row 1 of tagList3 opens MasterTagActivity while the address is unreachable, so the first
        // load of its pages fails.
        tap(categories.tagList3, 1);
        MasterTagActivity tag = pagesOfTwo(MasterTagActivity.class, categories, a -> a.cateMasterBkPager);
        run(1500);
        MasterTagFragment popular = (MasterTagFragment) ((MasterPageAdapter) tag.cateMasterBkPager.getAdapter()).fragments.get(0);
        assertTrue(show(tag, "tag-failed").contains("加载失败"));

        PrefsManager.getInstance().editor.putString("REMOTE_URL", server).commit();
        // The retry view inside viewLoading asks for the first page again, now that the address is
        // restored.
        popular.viewLoading.findViewById(R.id.tvRetry).performClick();
        run(1500);
        assertEquals(Arrays.asList("梨花巷的糖水铺", "她在海边开书店"), names(popular.books));
        // a load more that fails keeps the list and its offset and ends the spinner
        PrefsManager.getInstance().editor.putString("REMOTE_URL", "127.0.0.1:1").commit();
        popular.refreshLayout.autoLoadMore();
        run(1500);
        assertEquals(Arrays.asList("梨花巷的糖水铺", "她在海边开书店"), names(popular.books));
        // The page counter still reads 2 after the failure, so the next load more asks from the
        // same place.
        assertEquals(2, popular.page);
        // RefreshState.None means the footer's loading state ended instead of spinning on.
        assertEquals(RefreshState.None, popular.refreshLayout.getState());
        PrefsManager.getInstance().editor.putString("REMOTE_URL", server).commit();
        popular.refreshLayout.autoLoadMore();
        run(1500);
        // The successful load more appends the third title after the two that were kept.
        assertEquals(Arrays.asList("梨花巷的糖水铺", "她在海边开书店", "纸鹤寄往昨天"), names(popular.books));
        show(tag, "tag");
        List<String> shown = new ArrayList<>();
        texts(popular.getView(), shown);
        // texts collects every text under the fragment's view, so the failure text must be gone
        // after the success.
        assertFalse(shown.contains("加载失败"));
        // Row 2 is the book added by the retried load more.
        tap(popular.shuList, 2);
        assertEquals("5f0000000000000000000011", openedBook(tag));
    }

    @Test
    public void aRankOpensItsBooks() throws Exception {
        // store(false) gives the other store, whose screens here are labelled boy.
        MainActivity main = store(false);
        page(main, 0).getView().findViewById(R.id.rankLists).performClick();
        ItemsRankActivity ranks = (ItemsRankActivity) next(main);
        run(1000);
        assertTrue(show(ranks, "ranks-boy").contains("好评榜"));
        // Row 1 of the rank list is expected to be the rank whose name the next screen shows in
        // its title.
        tap(ranks.rankListItems, 1);
        BkRankActivity rank = (BkRankActivity) next(ranks);
        run(1000);
        List<String> texts = show(rank, "rank-boy-score");
        assertEquals("好评榜", rank.tvRankNames.getText().toString());
        // Both titles must be shown, and the first must come before the second, which checks the
        // rank's order and not only its content.
        assertTrue(texts.indexOf("雾城旧案簿") >= 0 && texts.indexOf("雾城旧案簿") < texts.indexOf("星港夜航"));
        tap(rank.recyclerRankBks, 0);
        assertEquals("5f0000000000000000000003", openedBook(rank));
    }
}
