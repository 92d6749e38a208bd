/*
 * Emits one home-page book list, read from a bundled JSON asset into OtherBooksData, then
 * completes; index picks the section and type picks the boy or girl variant.
 */
package app.remote;

import com.evdeto.maoer.remotes.OtherBooksData;

import app.storage.JsonAssetLoader;

import io.reactivex.ObservableEmitter;

/**
 * 从本地JSON文件读取首页数据
 */
public final class LocalHomeJsonSource implements io.reactivex.ObservableOnSubscribe {
    public final int index;
    public final int type;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Used as is when index is not 0 to 3; e.g. type 1 with index 7 loads home_hot_girl.json.
        String file = type != 0 ? "home_hot_girl.json" : "home_hot.json";
        // index 0 is hot, 1 daily, 2 new and 3 big; any nonzero type selects the _girl file.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index == 3) {
                        if (type != 0) {
                            file = "home_big_girl.json";
                        } else {
                            file = "home_big.json";
                        }
                    }
                } else if (type != 0) {
                    file = "home_new_girl.json";
                } else {
                    file = "home_new.json";
                }
            } else if (type != 0) {
                file = "home_daily_girl.json";
            } else {
                file = "home_daily.json";
            }
        } else if (type != 0) {
            file = "home_hot_girl.json";
        } else {
            file = "home_hot.json";
        }
        emitter.onNext(JsonAssetLoader.loadJson(file, OtherBooksData.class));
        emitter.onComplete();
    }

    /**
     * Arguments come type first, then index.
     */
    public LocalHomeJsonSource(int type, int index) {
        this.type = type;
        this.index = index;
    }
}
