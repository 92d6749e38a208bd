/*
 * Vertical linear layout manager that refuses vertical scrolling, so the RecyclerView itself never
 * scrolls vertically.
 */
package app.view.handlers;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdeto.maoer.recyclerui.adapter.RankListAdapter;

public class NonScrollLayoutManager extends LinearLayoutManager {
	@Override
	public boolean canScrollVertically() {
		return false;
	}

	public NonScrollLayoutManager(RankListAdapter adapter, Context context) {
		super(context);
	}
}
