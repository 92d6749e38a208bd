package app.common;

import com.flurry.sdk.t2_2;

/** The frame of one identity value and whether it may be used. */
public final class IdentityFrame extends t2_2 {
    public final String id;
    public final boolean enabled;

    public IdentityFrame(String id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }
}
