package callback;

/**
 * The book detail page behind its "more by this author" list (BkMoreAdapter); a tap opens
 * the tapped book's detail from it.
 */
public interface BkMoreListener {
}
