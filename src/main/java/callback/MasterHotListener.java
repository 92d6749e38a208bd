package callback;

/**
 * The store page behind its hot grid (MasterHotAdapter); a tap opens the book's detail.
 */
public interface MasterHotListener {
}
