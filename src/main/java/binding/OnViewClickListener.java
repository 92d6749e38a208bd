package binding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener of the *_ViewBinding classes: taps that come within one frame of another are
 * dropped, the others go to doClick(View).
 */
public abstract class OnViewClickListener extends DebouncingOnClickListener {
}
