package helper;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical layout of the reading history list on the shelf page; the list scrolls on its own.
 */
public class HistoryLayoutManager extends LinearLayoutManager {

    public HistoryLayoutManager(Fragment fragment, Context context) {
        super(context);
    }
}
