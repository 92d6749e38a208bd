/*
 * Holds the previous and the current state of one transition.
 */
package app.common;

import com.flurry.sdk.p_2;

/** A pair of (previous, current) state. */
public final class StatePair {
    public final p_2 previous;
    public final p_2 current;

    public StatePair(p_2 previous, p_2 current) {
        this.previous = previous;
        this.current = current;
    }

    @Override
    public final String toString() {
        // Calls toString on both fields, so a null field throws NullPointerException.
        return "Previous" + previous.toString() + "Current" + current.toString();
    }

}
