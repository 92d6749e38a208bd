package app.common;

import com.flurry.sdk.t2_2;

import java.util.Map;

/** A frame of plain data: a time zone, or a map of values of the given kind. */
public final class DataFrame extends t2_2 {
    public final String timeZone;
    public final Map values;
    public final int kind;

    public DataFrame(String timeZone) {
        this.timeZone = timeZone;
        this.values = null;
        this.kind = 0;
    }

    public DataFrame(Map values, int kind) {
        this.timeZone = null;
        this.values = values;
        this.kind = kind;
    }
}
