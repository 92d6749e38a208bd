package callback;

/**
 * The category overview behind its tag grids (MasterTagAdapter); a tap opens that tag's
 * books from it.
 */
public interface MasterTagListener {
}
