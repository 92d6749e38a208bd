package helper;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Paged book lists (ClassBkFragment, MasterTagFragment): scrolling down onto the last item asks
 * the refresh layout around the list to load more, which runs its load-more listener (the next
 * page). A load already running is not started again.
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public LoadMoreScrollListener(Fragment fragment) {
        // the list and its refresh layout are found from the RecyclerView at scroll time
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (dy <= 0 || layoutManager == null
                || layoutManager.findLastVisibleItemPosition() < layoutManager.getItemCount() - 1) {
            return;
        }
        for (ViewParent parent = recyclerView.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof RefreshLayout) {
                ((RefreshLayout) parent).autoLoadMore();
                return;
            }
        }
    }
}
