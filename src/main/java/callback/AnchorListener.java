package callback;

import model.AnchorItem;

/**
 * Hears the row chosen in a speaker, music or timer list; the adapter has already marked it
 * selected and redrawn the list.
 */
public interface AnchorListener {
    void onItemSelected(int position, AnchorItem item);
}
