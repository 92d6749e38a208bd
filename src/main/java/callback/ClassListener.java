package callback;

import com.evdeto.maoer.remotes.mastercate.ClassBook;

/**
 * Hears a tapped book of a category or tag page.
 */
public interface ClassListener {
    void onClassBookClick(ClassBook book);
}
