package contract;

import com.evdeto.maoer.epub.epubdata.CharBodyData;
import com.evdeto.maoer.remotes.chas.CharParentBean;
import com.evdeto.maoer.remotes.mastercate.EveryBkData;
import com.evdeto.maoer.remotes.searching.BookData;

/**
 * The book detail screen as ChapterPresenter sees it: the intro, the chapter list, the first
 * chapter's text and the author's other books.
 */
public interface StudyDescView extends ActivityProvider {
    void showBookIntro(BookData bookData);

    void showBookError();

    void showCharData(CharParentBean charParentBean);

    void showCharError();

    void showChapterBody(CharBodyData charBodyData, String name);

    void showEveryBooks(EveryBkData everyBkData);

    void showEmpty();

    void showError();
}
