package app.common;

import com.flurry.sdk.ji;
import com.flurry.sdk.t2_2;

/** A frame that carries one event; the kind of event is its type. */
public abstract class EventWrapper {
    public final t2_2 data;

    public EventWrapper(t2_2 data) {
        this.data = data;
    }

    public abstract ji getEventType();
}
