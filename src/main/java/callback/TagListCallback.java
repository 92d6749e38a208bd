package callback;

import com.evdeto.maoer.remotes.master.MasterBk;

/**
 * Hears a tapped book of a store list (the whole list, this year's new books, search and
 * type lists).
 */
public interface TagListCallback {
    void onMasterBkClick(MasterBk book);
}
