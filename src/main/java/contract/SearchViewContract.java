/*
 * Declares the results the search screen shows: keyword results and prefix matches carry the query
 * they answer, and empty and failed outcomes each have their own call.
 */
package contract;

import com.evdeto.maoer.remotes.mastercate.EveryBkData;
import com.evdeto.maoer.remotes.searching.MatcherBean;
import com.evdeto.maoer.remotes.searching.SearchBkBean;

/**
 * The search screen as SearchPresenter sees it.
 */
public interface SearchViewContract {
    void showEveryBooks(EveryBkData data, String query);

    void showSearchResult(SearchBkBean data);

    void showMatch(MatcherBean data, String query);

    void showEmpty();

    void showError();

    void showSearchError();
}
