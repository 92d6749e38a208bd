package app.common;

import com.flurry.sdk.c1_2;
import com.flurry.sdk.q1_2;

/** A step that passes its state to q1_2.j while holding the owner's lock. */
public final class LockedStep extends c1_2 {

    public final q1_2 owner;
    public final StepData data;

    public LockedStep(q1_2 owner, StepData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void a() {
        // The finally block releases owner.j even if q1_2.j throws, so lock and unlock always stay
        // paired.
        owner.j.lock();

        try {
            q1_2.j(this.owner, this.data);
        } finally {
            owner.j.unlock();
        }
    }
}
