/*
 * Inflates a layout resource with the parent's context, attaching to root only when asked.
 */
package app.view.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutInflaters {
    public static View inflate(ViewGroup parent, int resource, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(resource, root, attachToRoot);
    }
}
