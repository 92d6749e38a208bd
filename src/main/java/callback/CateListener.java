package callback;

/**
 * The category overview behind its category grid (MasterCateAdapter); a tap opens that
 * category's books from it.
 */
public interface CateListener {
}
