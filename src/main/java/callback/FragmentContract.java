package callback;

/**
 * The shelf page behind its book list (SubscribeAdapter): reading, listening, pinning and
 * removing a book go through it.
 */
public interface FragmentContract {
}
