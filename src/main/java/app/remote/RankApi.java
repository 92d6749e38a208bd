/*
 * Holds the five boy and five girl rank asset names that are read by index, and wraps three
 * BookApi calls. Each fetch builds a new Retrofit through createRetrofit, which reuses one shared
 * OkHttp client, so HeaderInterceptor's headers and host rewrite apply to every call.
 */
package app.remote;

import android.os.Build;

import com.evdeto.maoer.epub.epubdata.CharBodyData;
import com.evdeto.maoer.remotes.chas.CharParentBean;
import com.evdeto.maoer.remotes.mastercate.EveryBkData;

import config.Constants;

import retrofit2.Retrofit;

import io.reactivex.Observable;

/**
 * 排行榜文件名及图书网络请求
 */
public class RankApi extends RetrofitFactory {
    /**
     * Index 0 to 4 maps to rank_boy_1 through rank_boy_5; AssignTaskSubscriber reads it with its
     * index.
     */
    public String[] boyRankFiles = {
            "rank_boy_1.json",
            "rank_boy_2.json",
            "rank_boy_3.json",
            "rank_boy_4.json",
            "rank_boy_5.json"
    };
    public String[] girlRankFiles = {
            "rank_girl_1.json",
            "rank_girl_2.json",
            "rank_girl_3.json",
            "rank_girl_4.json",
            "rank_girl_5.json"
    };

    /**
     * 获取图书章节列表
     * @param bookId 图书
     * @return 章节列表
     */
    public Observable<CharParentBean> fetchChapterList(final String bookId) {
        //根据当前API版本, 判断是否使用HTTPS
        String strSupport;
        // Sends "0" below API 21 and "1" otherwise, the same API 21 cutoff HeaderInterceptor uses
        // for https.
        if(Build.VERSION.SDK_INT < 21) {
            strSupport = "0";
        } else {
            strSupport = "1";
        }
        Retrofit rtBook = createRetrofit("http://api.books.example");
        return rtBook.create(BookApi.class).getBookChapters(bookId, "chapters", "com.wudixs.godrdsuinvin", strSupport, Constants.LANGUAGE);
    }

    /**
     * 获取章节内容
     * @param chaptersUrl 章节链接
     * @return 章节数据
     */
    public Observable<CharBodyData> fetchChapterBody(String chaptersUrl) {
        Retrofit rtBook = createRetrofit("http://api.books.example");
        // An absolute @Url argument replaces the base URL, so the base above matters only for
        // relative chapter links.
        return rtBook.create(BookApi.class).getChapterBody(chaptersUrl);
    }

    /**
     * 搜索图书
     * @param query 搜索图书
     * @return 搜索结果
     */
    public Observable<EveryBkData> fetchSearchResults(String query) {
        Retrofit rtBook = createRetrofit("http://api.books.example");
        return rtBook.create(BookApi.class).searchBooks(query, Constants.LANGUAGE);
    }
}
