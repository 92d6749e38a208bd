package mvp;

/**
 * Base of the screens' presenters: holds the view that the screen hands in.
 */
public class BasePresenter<V> {

    public V view;

    /**
     * Called when the screen is destroyed; drops the view so no late result reaches it.
     */
    public void onDestroy() {
        view = null;
    }
}
