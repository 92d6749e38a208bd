/*
 * Emits one bundled JSON asset, parsed into a bean chosen by index, then completes. index picks
 * the data set and bean type, and type picks the variant: 0 gives the boy or default file, any
 * other value the girl file.
 */
package app.remote;

import com.evdeto.maoer.remotes.master.BannerBean;
import com.evdeto.maoer.remotes.master.MasterBean;
import com.evdeto.maoer.remotes.masterrank.RankItemsData;
import com.evdeto.maoer.remotes.searching.SearchBkBean;

import app.storage.JsonAssetLoader;

import io.reactivex.ObservableEmitter;

/**
 * 从本地JSON文件读取数据
 */
public final class LocalBookJsonSource implements io.reactivex.ObservableOnSubscribe {
    public final int index;
    public final int type;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // 0 loads banners, 1 and 3 load RankItemsData from different files, 2 loads the market
        // page, and any other index, negative ones included, falls to the hot search list.
        switch (this.index) {
            case 0:
                String file;
                if (this.type != 0) {
                    file = "bannergirl.json";
                } else {
                    file = "banner.json";
                }
                emitter.onNext(JsonAssetLoader.loadJson(file, BannerBean.class));
                emitter.onComplete();
                return;
            case 1:
                if (this.type != 0) {
                    file = "master_rank2.json";
                } else {
                    file = "master_rank1.json";
                }
                emitter.onNext(JsonAssetLoader.loadJson(file, RankItemsData.class));
                emitter.onComplete();
                return;
            case 2:
                if (this.type != 0) {
                    file = "market_girl.json";
                } else {
                    file = "market_boy.json";
                }
                emitter.onNext(JsonAssetLoader.loadJson(file, MasterBean.class));
                emitter.onComplete();
                return;
            case 3:
                if (this.type != 0) {
                    file = "girl_rank_items.json";
                } else {
                    file = "boy_rank_items.json";
                }
                // Example: type 1 with index 3 loads girl_rank_items.json as RankItemsData.
                emitter.onNext(JsonAssetLoader.loadJson(file, RankItemsData.class));
                emitter.onComplete();
                return;
            default:
                if (this.type != 0) {
                    file = "search_girls_hot.json";
                } else {
                    file = "search_boys_hot.json";
                }
                emitter.onNext(JsonAssetLoader.loadJson(file, SearchBkBean.class));
                emitter.onComplete();
                return;
        }
    }

    /**
     * The argument order is type first, then index.
     */
    public LocalBookJsonSource(int type, int index) {
        this.type = type;
        this.index = index;
    }
}
