package app.common;

import com.flurry.sdk.al;

import java.util.HashMap;
import java.util.Map;

/** A snapshot of config values and a flag. */
public final class ConfigSnapshot {
    /** Value map. */
    public Map<al, String> values;
    /** Flag stored alongside the values. */
    public boolean enabled;

    /** Create config snapshot. */
    public ConfigSnapshot(Map<al, String> values, boolean publishProperties) {
        // Stores the caller's map itself, so later changes to that map show up here.
        this.values = values;
        this.enabled = publishProperties;
    }

    /** Create an empty snapshot. */
    public ConfigSnapshot() {
        // enabled keeps its default of false.
        values = new HashMap<>();
    }

    @Override
    public final String toString() {
        return "" + this.values + this.enabled;
    }
}
