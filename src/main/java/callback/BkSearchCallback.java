package callback;

/**
 * The search page behind its result list (BkSearchAdapter); a tap opens the book's detail
 * from it.
 */
public interface BkSearchCallback {
}
