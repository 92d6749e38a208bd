package callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.evdeto.maoer.recyclerui.adapter.MasterRankAdapter;
import com.evdeto.maoer.remotes.masterrank.ItemRankCube;
import com.evdeto.maoer.remotes.masterrank.RankItemsData;
import com.evdeto.maoer.view.activity.SplashActivity;
import com.evdeto.maoer.view.fragment.MasterBksFragment;
import com.ioquulinstudio.maoer.R;
import com.tradplus.ads.open.splash.TPSplash;

import java.util.List;

import app.common.StringUtils;
import app.storage.ImageLoader;
import app.ui.listener.BookAdapterClickListener;
import app.view.handlers.NonScrollLayoutManager;
import app.view.handlers.TouchListener;

/**
 * Work posted to the main thread once something has loaded; the constructor used sets kind.
 * Kind 0 shows the loaded splash ad, kind 1 fills the store page's rank pager.
 */
public final class ShowLoadedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public ShowLoadedTask(SplashAdCallback callback, TPSplash splash) {
        this.kind = 0;
        this.target = callback;
        this.data = splash;
    }

    public ShowLoadedTask(MasterBksFragment fragment, RankItemsData rankItemsData) {
        this.kind = 1;
        this.target = fragment;
        this.data = rankItemsData;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                SplashActivity activity = ((SplashAdCallback) target).activity;
                // An ad that comes after the timer has opened the main screen is not shown. While
                // it shows, the timer only reveals the skip button and the ad's close opens the
                // main screen.
                if (!activity.adEnabled) {
                    activity.firstLaunch = true;
                    ((TPSplash) data).showAd((ViewGroup) activity.findViewById(android.R.id.content));
                }
                return;
            }
            default: {
                MasterBksFragment fragment = (MasterBksFragment) target;
                RankItemsData rankItemsData = (RankItemsData) data;
                // The tabs are built from the pager's adapter, so it is set first.
                fragment.masterPagerHot.setAdapter(new RankPagerAdapter(fragment, rankItemsData.rankItems));
                fragment.masterMarketTab.setupWithViewPager(fragment.masterPagerHot);
                // The ranks count as one of the page's arrivals.
                fragment.onPartLoaded();
            }
        }
    }

    /**
     * One page per rank card: its title, cover and top books; a tap anywhere on the page opens
     * the whole rank.
     */
    public static final class RankPagerAdapter extends PagerAdapter {
        public final MasterBksFragment fragment;
        public final List<ItemRankCube> cubes;

        public RankPagerAdapter(MasterBksFragment fragment, List<ItemRankCube> cubes) {
            this.fragment = fragment;
            this.cubes = cubes;
        }

        @Override
        public int getCount() {
            return cubes.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return StringUtils.safeText(cubes.get(position).rankName);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ItemRankCube cube = cubes.get(position);
            View page = View.inflate(container.getContext(), R.layout.custom_item_list_rank, null);
            ((TextView) page.findViewById(R.id.rankListTitle)).setText(StringUtils.safeText(cube.rankName));
            ImageLoader.loadRankImage(cube.rankCover, (ImageView) page.findViewById(R.id.listRankCover));
            View item = page.findViewById(R.id.rankListItem);
            RecyclerView list = page.findViewById(R.id.rankList);
            list.setLayoutManager(new NonScrollLayoutManager(null, container.getContext()));
            MasterRankAdapter adapter = new MasterRankAdapter();
            adapter.books = cube.rankChilds;
            list.setAdapter(adapter);
            // Taps on the book list reach the page, like the rank cards of the rank screen.
            list.setOnTouchListener(new TouchListener(item));
            item.setOnClickListener(new BookAdapterClickListener(fragment, cube));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
