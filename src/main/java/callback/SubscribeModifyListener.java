package callback;

/**
 * The shelf editing page behind its book list (SubscribeModifyAdapter); each check or
 * uncheck recounts its cancel text.
 */
public interface SubscribeModifyListener {
}
