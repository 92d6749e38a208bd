package callback;

/**
 * The rank page behind its book list (BkRankAdapter); a tap opens the book's detail from it.
 */
public interface BkRankListener {
}
