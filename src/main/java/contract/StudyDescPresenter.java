package contract;

/**
 * The book detail screen's presenter (ChapterPresenter).
 */
public interface StudyDescPresenter {
    void loadBookData(String bookId);

    void loadCharData(String bookId);

    void loadEveryBooks(String author);

    void downloadChapter(String bookId);
}
