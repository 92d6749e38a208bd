package contract;

/**
 * What every screen a presenter talks to is; the book detail and the reader views extend it.
 */
public interface ActivityProvider {
}
