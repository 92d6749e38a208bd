/*
 * Touch listener that never consumes an event, so the view's own touch handling always proceeds.
 */
package app.view.handlers;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {
	public static final NoOpTouchListener DEFAULT_INSTANCE = new NoOpTouchListener(0);
	public static final NoOpTouchListener ALT_INSTANCE = new NoOpTouchListener(1);
	public final int mode;

	public NoOpTouchListener(int mode) {
		this.mode = mode;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		// Every mode returns false, unknown ones included through default.
		switch (mode) {
			case 0: default: {
				return false;
			}
			case 1: {
				return false;
			}
		}
	}
}
