package contract;

/**
 * The home list screen's presenter (OtherBooksPresenter).
 */
public interface OtherBooksContract {
    /** minor picks the list (0 hot, 1 daily, 2 new, 3 big), gender the boy or girl file. */
    void loadOtherBooks(int minor, int gender);
}
