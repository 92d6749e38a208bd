/*
 * Starts a search when the keyboard's send or done action fires, or when an Enter key-down event
 * arrives. It hides the keyboard, shows the loading layout and passes the trimmed text of
 * etSearchBk to searchKeyword.
 */
package callbacks;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.storage.JsonAssetLoader;

import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.evdeto.maoer.view.activity.SearchActivity;

import java.util.Objects;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
   public final SearchActivity activity;

   @Override
   public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      SearchActivity activity = this.activity;
      Objects.requireNonNull(activity);
      boolean flag = false;
      // Any other action returns false so the editor keeps its own handling. For example,
      // IME_ACTION_SEARCH with a null event, or an Enter key-up, falls through here.
      if (actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_DONE && (event == null || KeyEvent.KEYCODE_ENTER != event.getKeyCode() || event.getAction() != KeyEvent.ACTION_DOWN)) {
         return flag;
      } else {
         JsonAssetLoader.hideKeyboard(activity.etSearchBk);
         ViewLoading loading = activity.loadingView;
         loading.showLayout(loading.loadingLayoutId);
         // The text is trimmed, so " cat " searches "cat"; an empty string is still passed on.
         activity.searchKeyword(activity.etSearchBk.getText().toString().trim());
         // Returning true marks the event as consumed.
         flag = true;
         return flag;
      }
   }

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }
}
