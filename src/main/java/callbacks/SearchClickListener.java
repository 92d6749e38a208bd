/*
 * Click listener for the search screen that switches the loading view to its loading layout and
 * asks the presenter to load books for the activity's current keyword. Both branches of the switch
 * run identical steps, so the action value passed in does not change the outcome.
 */
package callbacks;

import android.view.View;

import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.evdeto.maoer.view.activity.SearchActivity;

import contract.Presenter;

public final class SearchClickListener implements View.OnClickListener {
    public final int action;
    public final SearchActivity activity;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                SearchActivity activity = this.activity;
                ViewLoading loadingViewBk = activity.loadingView;
                // The loading layout is shown before the request so the spinner is visible while
                // the presenter loads.
                loadingViewBk.showLayout(loadingViewBk.loadingLayoutId);
                ((Presenter) activity.presenter).loadEveryBooks(activity.keyword);
                break;
            }
            default: {
                SearchActivity activity = this.activity;
                ViewLoading loading = activity.loadingView;
                loading.showLayout(loading.loadingLayoutId);
                ((Presenter) activity.presenter).loadEveryBooks(activity.keyword);
            }
        }
    }

    /**
     * flags is stored as action; any value other than 0 takes the default branch.
     */
    public SearchClickListener(SearchActivity activity, int flags) {
        this.action = flags;
        this.activity = activity;
    }

}
