/*
 * Runs the store, rank, home and category presenters once for gender 0 and once for gender 1, each
 * against a proxy view from BookServerPresentersTest, and checks each list's size or first entry.
 * All presenters of one gender share one calls map; that works because await removes a name once
 * it has been heard, so each of the four home lists waits for its own showBooks.
 */
package app.book.presenter;

import static app.book.presenter.BookServerPresentersTest.await;
import static app.book.presenter.BookServerPresentersTest.fakeView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evdeto.maoer.remotes.OtherBooksData;
import com.evdeto.maoer.remotes.master.BannerBean;
import com.evdeto.maoer.remotes.master.MasterBean;
import com.evdeto.maoer.remotes.mastercate.MasterCategoryData;
import com.evdeto.maoer.remotes.masterrank.RankItemsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import contract.ItemsRankView;
import contract.MasterBksView;
import contract.OtherBooksView;
import contract.TimeReceiver;
import presenter.CateMasterPresenterImpl;

/**
 * The store's lists that come from the app's assets, for a boy (0) and a girl (1): the store page's
 * banner, market and ranks, the rank list, the four home lists and the categories.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalListsTest {

    @Test
    public void eachGenderGetsItsOwnLists() throws Exception {
        // Indexed by gender: the expected id of the first banner for 0 and for 1, so the two
        // genders must get different banners.
        String[] firstBanner = {"5f0000000000000000000004", "5f0000000000000000000008"};
        for (int sex = 0; sex < 2; sex++) {
            Map<String, Object> calls = new HashMap<>();
            MasterBksPresenterImpl store = new MasterBksPresenterImpl();
            store.view = fakeView(MasterBksView.class, calls);
            store.loadBanners(sex);
            store.loadMasters(sex);
            store.loadRanks(sex);
            // Three awaits follow three loads; each waits on its own view method, so the order in
            // which they arrive does not matter.
            assertEquals(firstBanner[sex], ((BannerBean) await(calls, "onBannerLoaded")).data.get(0).id);
            assertFalse(((MasterBean) await(calls, "onMasterLoaded")).data.newest.isEmpty());
            assertEquals(3, ((RankItemsData) await(calls, "onRankLoaded")).rankItems.size());

            ItemsRankPresenterImpl ranks = new ItemsRankPresenterImpl();
            ranks.view = fakeView(ItemsRankView.class, calls);
            ranks.loadRankItems(sex);
            // The rank list screen gets five items where the store page got three.
            assertEquals(5, ((RankItemsData) await(calls, "showRankItems")).rankItems.size());

            OtherBooksPresenter home = new OtherBooksPresenter();
            home.view = fakeView(OtherBooksView.class, calls);
            // Lists 0 to 3 are the four home lists; loading and awaiting one at a time keeps each
            // showBooks paired with its list.
            for (int list = 0; list < 4; list++) {
                home.loadOtherBooks(list, sex);
                assertFalse(((OtherBooksData) await(calls, "showBooks")).data.isEmpty());
            }

            CateMasterPresenterImpl categories = new CateMasterPresenterImpl();
            categories.view = fakeView(TimeReceiver.class, calls);
            categories.loadCategories(sex);
            MasterCategoryData cates = (MasterCategoryData) await(calls, "onCategoriesLoaded");
            // Each gender's categories arrive in their own field of the result, and each must hold
            // five.
            assertEquals(5, (sex == 0 ? cates.cateSexMan : cates.cateSexWoman).size());
        }
    }
}
