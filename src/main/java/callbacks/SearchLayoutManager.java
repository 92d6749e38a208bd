/*
 * Linear layout manager for the search screen whose canScrollVertically always returns false, so a
 * RecyclerView using it does not scroll vertically by itself.
 */
package callbacks;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdeto.maoer.view.activity.SearchActivity;

public class SearchLayoutManager extends LinearLayoutManager {
   @Override
   public boolean canScrollVertically() {
      return false;
   }


    /**
     * The activity argument is not used; only context reaches the superclass.
     */
    public SearchLayoutManager(SearchActivity activity, Context context) {
        super(context);
    }

}
