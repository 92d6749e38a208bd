package callback;

/**
 * Hears that one part of a page (its ranks) has been shown, so the page can tell when all
 * parts are in.
 */
public interface LoadListener {
    void onPartLoaded();
}
