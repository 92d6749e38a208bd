package callback;

/**
 * The search page behind its suggestion list (MatcherAdapter); a tapped suggestion is
 * searched there.
 */
public interface BookListCallback {
}
