/*
 * Stores four books through BookRepository and checks the shelf order and the delete path against
 * the real DAO tables. The book helper fills only id, top time and read time; ids reduces a list
 * to its ids so that orders compare as plain lists.
 */
package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.gen.ChapterInfoDao;
import com.evdeto.maoer.remotes.MoerBook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.database.DaoManager;

/**
 * The shelf in the database BaseApp opens: saved books come back topped first, then by read time;
 * unsubscribing one and dropping its chapters (BookTask 0) leaves the others' rows alone.
 */
@RunWith(RobolectricTestRunner.class)
public class BookRepositoryTest {

    static MoerBook book(String id, String topTime, String readTime) {
        MoerBook book = new MoerBook();
        book._id = id;
        book.topTime = topTime;
        book.readTime = readTime;
        return book;
    }

    @Test
    public void savesSortsAndDeletesABookWithItsChapters() {
        // Expected d, b, c, a: the topped books d and b come first, newest top time first, then
        // the untopped c and a by read time, newest first; d's empty read time does not cost it
        // its topped place.
        BookRepository.saveBook(book("a", "", "2024-01-02 10:00:00"));
        BookRepository.saveBook(book("b", "2024-01-01 09:00:00", "2024-01-01 09:00:00"));
        BookRepository.saveBook(book("c", "", "2024-01-03 10:00:00"));
        BookRepository.saveBook(book("d", "2024-01-04 09:00:00", ""));
        assertEquals(Arrays.asList("d", "b", "c", "a"), ids(BookRepository.getSortedBooks()));

        ChapterInfoDao chapters = DaoManager.getInstance().chapterInfoDao;
        // Two chapters of c and one of a, so dropping c's chapters must remove rows by book id and
        // not every row.
        chapters.insertOrReplaceInTx(new ChapterInfo("x/c/1", "一", "c", 1, 0, null, null),
                new ChapterInfo("x/c/2", "二", "c", 2, 1, null, null),
                new ChapterInfo("x/a/1", "一", "a", 1, 0, null, null));

        // Only the id is needed for the delete, so a new object with empty times is enough for the
        // saved c.
        MoerBook c = book("c", "", "");
        BookRepository.deleteBook(c);
        new BookTask(c, 0).run();

        assertFalse(BookRepository.hasBook("c"));
        assertEquals(Arrays.asList("d", "b", "a"), ids(BookRepository.getSortedBooks()));
        // Ordered by CurrIndex so that, if more than one row were left, the result would be
        // stable.
        List<ChapterInfo> left = chapters.queryBuilder().orderAsc(ChapterInfoDao.Properties.CurrIndex).list();
        assertEquals(1, left.size());
        assertEquals("a", left.get(0).id);
    }

    static List<String> ids(List<MoerBook> books) {
        List<String> ids = new ArrayList<>();
        for (MoerBook book : books) {
            ids.add(book._id);
        }
        return ids;
    }
}
