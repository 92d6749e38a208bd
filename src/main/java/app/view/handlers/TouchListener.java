/*
 * Forwards touch events to another view's onTouchEvent and returns its result: mode 0 to a rank
 * list holder's item view, mode 1 to a given view.
 */
package app.view.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.evdeto.maoer.recyclerui.items.RankListHolder;
import com.evdeto.maoer.view.fragment.MasterBksFragment;

public final class TouchListener implements View.OnTouchListener {
	public final int mode;
	public final Object target;

	public TouchListener(RankListHolder target) {
		this.target = target;
		this.mode = 0;
	}

	public TouchListener(View target) {
		this.target = target;
		this.mode = 1;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (mode) {
			case 0: {
				RankListHolder holder = (RankListHolder)target;
				return holder.rankListItem.onTouchEvent(event);
			}
			// Any mode other than 0 treats the target as a plain view.
			case 1: default: {
				View anchor = (View)target;
				return anchor.onTouchEvent(event);
			}
		}
	}
}
