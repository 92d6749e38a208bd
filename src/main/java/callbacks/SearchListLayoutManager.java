/*
 * Linear layout manager for a search list whose canScrollVertically always returns false, so the
 * RecyclerView does not scroll vertically by itself.
 */
package callbacks;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdeto.maoer.view.activity.SearchActivity;

public class SearchListLayoutManager extends LinearLayoutManager {

   @Override
   public boolean canScrollVertically() {
      return false;
   }

    /**
     * The activity argument is not used; only context reaches the superclass.
     */
    public SearchListLayoutManager(SearchActivity activity, Context context) {
        super(context);
    }

}
