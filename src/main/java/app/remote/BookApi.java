package app.remote;

import com.evdeto.maoer.epub.epubdata.CharBodyData;
import com.evdeto.maoer.remotes.chas.CharParentBean;
import com.evdeto.maoer.remotes.mastercate.ClassBkList;
import com.evdeto.maoer.remotes.mastercate.EveryBkData;
import com.evdeto.maoer.remotes.searching.BookData;
import com.evdeto.maoer.remotes.searching.MatcherBean;
import com.evdeto.maoer.remotes.subscribe.SubscribeData;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import io.reactivex.Observable;

/**
 * 网络API获取资源
 */
public interface BookApi {
    /**
     * 按分类获取网络后台图书
     * @param gender 男、女类型图书
     * @param type 类型排序
     * @param major 大类
     * @param minor 小类
     * @param start 读取图书索引
     * @param limit 读取图书总量
     * @param lang 语言识别码
     * @return 图书列表
     */
    @GET("http://api.books.example/sortby/show")
    Observable<ClassBkList> getSortedBooks(@Query("gender") int gender,
                                             @Query("type") String type,
                                             @Query("major") String major,
                                             @Query("minor") String minor,
                                             @Query("start") int start,
                                             @Query("limit") int limit,
                                             @Query("language") String lang);
    /**
     * 获得图书所有章节
     * @param bookId 图书编码
     * @param view 查询类型
     * @param lang 语言
     * @return 章节
     */
    @GET("http://api.books.example/xscata/{bookId}")
    Observable<CharParentBean> getBookChapters(@Path("bookId") String bookId,
                                                 @Query("view") String view,
                                                 @Query("appName") String appName,
                                                 @Query("https") String support,
                                                 @Query("language") String lang);
    /**
     * 获得章节内容
     * @param url 章节地址
     * @return 章节内容
     */
    @GET
    Observable<CharBodyData> getChapterBody(@Url String url);
    /**
     * 搜索匹配
     * @param query 搜索关键字
     * @return 匹配内容
     */
    @GET("http://api.books.example/search/match")
    Observable<MatcherBean> searchMatch(@Query("query") String query,
                                          @Query("language") String lang);
    /**
     * 搜索图书
     * @param query 搜索关键字
     * @return 搜索内容
     */
    @GET("http://api.books.example/search/show")
    Observable<EveryBkData> searchBooks(@Query("query") String query,
                                          @Query("language") String lang);
    /**
     * 图书标签
     * @return 图书列表
     */
    @GET("http://api.books.example/tagby/show")
    Observable<ClassBkList> getTagBooks(@Query("gender") int gender,
                                          @Query("type") String type,
                                          @Query("tags") String tag,
                                          @Query("start") int start,
                                          @Query("limit") int limit,
                                          @Query("language") String lang);

    /**
     * 图书介绍
     * @return 图书介绍
     */
    @GET("http://api.books.example/xsintro/{bookId}")
    Observable<BookData> getBookIntro(@Path("bookId") String bookId,
                                        @Query("language") String lang);
    /**
     * 获得最新记录
     * @return 记录
     */
    @GET("http://api.books.example/record/latest")
    Observable<SubscribeData> getRecentSubscribes(@Query("view") String view,
                                                    @Query("id") String bookId,
                                                    @Query("language") String lang);
}
