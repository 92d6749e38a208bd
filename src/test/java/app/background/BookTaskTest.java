package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evdeto.maoer.remotes.MoerBook;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.event.BookChangedEvent;
import app.history.RecentBookStore;

/**
 * BookTask 2, as the reader runs it on opening a book: the book goes into the recent store (at
 * most 80, newest first), never onto the shelf, and the history list hears of it.
 */
@RunWith(RobolectricTestRunner.class)
public class BookTaskTest {

    public static class Listener {
        int events;

        @Subscribe
        public void onBookChanged(BookChangedEvent event) {
            events++;
        }
    }

    @Test
    public void recentBooksGoToTheirOwnStoreAndKeepTheNewest80() {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        for (int i = 0; i < 81; i++) {
            MoerBook book = BookRepositoryTest.book("b" + i, "", "");
            book.readMills = 1000 + i;
            new BookTask(book, 2).run();
        }
        EventBus.getDefault().unregister(listener);

        List<MoerBook> recent = RecentBookStore.loadAll();
        assertEquals(80, recent.size());
        assertEquals("b80", recent.get(0)._id);
        assertEquals("b1", recent.get(79)._id);
        assertFalse(BookRepository.hasBook("b80"));
        assertEquals(0, BookRepository.getSortedBooks().size());
        assertEquals(81, listener.events);
    }
}
