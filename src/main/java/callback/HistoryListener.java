package callback;

/**
 * The history page behind its book list (HistoryAdapter); a tap opens the book's detail.
 */
public interface HistoryListener {
}
