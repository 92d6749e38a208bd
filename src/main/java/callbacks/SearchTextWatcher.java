/*
 * Watches the search field. When the field is emptied, it restores the idle search view: the icon
 * and searchParent are shown, and the loading view and history list are hidden. Otherwise it asks
 * the presenter to match books against the text. The activity's fromHistory flag suppresses that
 * lookup for exactly one change.
 */
package callbacks;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.evdeto.maoer.view.activity.SearchActivity;

import contract.Presenter;

public class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty is true for both null and zero-length text.
        if (TextUtils.isEmpty(s)) {
            this.activity.ivSearchIcon.setVisibility(View.VISIBLE);
            this.activity.loadingView.setVisibility(View.GONE);
            this.activity.searchParent.setVisibility(View.VISIBLE);
            this.activity.listHistory.setVisibility(View.GONE);

            ViewLoading loadingViewBk = this.activity.loadingView;

            // The loading view is hidden but also switched back to its content layout, so it does
            // not reappear stuck on the loading layout.
            loadingViewBk.showLayout(loadingViewBk.contentId);
        } else {
            SearchActivity activity = this.activity;

            // When fromHistory is set, the text came from a history pick and no match lookup is
            // made.
            if (!activity.fromHistory) {
                ((Presenter) this.activity.presenter).matchBook(s.toString());
            }

            // Cleared after every non-empty change, so only the single change that follows a
            // history pick is skipped.
            this.activity.fromHistory = false;
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public SearchTextWatcher(SearchActivity activity) {
        super();
        this.activity = activity;
    }

}
