/*
 * Wraps the DAOs held by the DaoManager singleton as static helpers for shelf books and their
 * chapters. Each read runs a fresh query, so answers come from stored rows rather than from the
 * objects passed in. getSortedBooks layers BookOrderComparator over a TopTime-descending query to
 * give the final shelf order. Writes return early on a null book instead of passing it to the DAO.
 */
package app.background;

import android.text.TextUtils;

import com.evdeto.maoer.gen.ChapterInfoDao;
import com.evdeto.maoer.gen.MoerBookDao;
import com.evdeto.maoer.remotes.MoerBook;

import app.database.DaoManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 书架仓储 - 统一管理书籍数据的增删改查
 */
public class BookRepository {

    /**
     * 根据书籍ID删除所有章节
     * @param bookId 书籍ID
     */
    public static void deleteChaptersById(String bookId) {
        // Deletes, in one bulk statement, every chapter whose Id property equals the book ID,
        // without detaching cached entity objects.
        DaoManager.getInstance().chapterInfoDao.queryBuilder()
                .where(ChapterInfoDao.Properties.Id.eq(bookId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 获取书架上所有书籍，按优先级排序
     *
     * @return 排序后的书籍列表（topTime降序，readTime降序）
     */
    public static List<MoerBook> getSortedBooks() {
        List<MoerBook> books = DaoManager.getInstance().bookDao.queryBuilder()
                .orderDesc(MoerBookDao.Properties.TopTime)
                .list();
        // The comparator decides the final order; the sort is stable, so books that compare equal
        // keep the database order.
        Collections.sort(books, new BookOrderComparator());
        return books;
    }

    /**
     * 判断书籍是否已置顶
     *
     * @param book 要判断的书籍
     * @return true=已置顶，false=未置顶
     */
    public static boolean isTopped(MoerBook book) {
        if (book == null || book._id == null) {
            return false;
        }
        // Re-reads the row by _id so the answer reflects the stored topTime, not the topTime of
        // the object passed in.
        MoerBook stored = DaoManager.getInstance().bookDao.queryBuilder()
                .where(MoerBookDao.Properties._id.eq(book._id))
                .build()
                .unique();
        if (stored == null) {
            return false;
        }
        return !TextUtils.isEmpty(stored.topTime);
    }

    /**
     * 判断书架是否存在指定ID的书籍
     *
     * @param bookId 书籍ID
     * @return true=存在，false=不存在
     */
    public static boolean hasBook(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return false;
        }
        MoerBook stored = DaoManager.getInstance().bookDao.queryBuilder()
                .where(MoerBookDao.Properties._id.eq(bookId))
                .build()
                .unique();
        return stored != null;
    }

    /**
     * 保存书籍到书架（插入或替换）
     *
     * @param book 要保存的书籍
     */
    public static void saveBook(MoerBook book) {
        if (book == null) {
            return;
        }
        // A row with the same key is replaced instead of causing a duplicate-key failure.
        DaoManager.getInstance().bookDao.insertOrReplace(book);
    }

    /**
     * 从书架删除书籍
     *
     * @param book 要删除的书籍
     */
    public static void deleteBook(MoerBook book) {
        if (book == null) {
            return;
        }
        DaoManager.getInstance().bookDao.delete(book);
    }

    /**
     * 书籍排序比较器
     * 排序规则：
     * 1. 两本都有 topTime → 按 topTime 降序（越晚置顶的越靠前）
     * 2. 一本有 topTime 另一本没有 → 有 topTime 的靠前
     * 3. 两本都没有 topTime → 按 readTime 降序（越近阅读的越靠前）
     */
    public static class BookOrderComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            MoerBook b1 = (MoerBook) o1;
            MoerBook b2 = (MoerBook) o2;
            if (TextUtils.isEmpty(b1.topTime) && TextUtils.isEmpty(b2.topTime)) {
                return b2.readTime.compareTo(b1.readTime);
            } else if (TextUtils.isEmpty(b1.topTime) || TextUtils.isEmpty(b2.topTime)) {
                // Example: b1 has an empty topTime and b2 has one, so this returns 1 and b1 sorts
                // after b2.
                return TextUtils.isEmpty(b1.topTime) ? 1 : -1;
            } else {
                return b2.topTime.compareTo(b1.topTime);
            }
        }
    }
}
