/*
 * Sends an identity frame in an envelope of kind 14 only for an enabled update whose id is
 * non-null and differs from the last one sent, then remembers that id so repeats are dropped.
 */
package app.common;

public final class LastValueHandler
        implements Callback {

    public String lastValue;

    @Override
    public final void accept(Object param) {
        ValueUpdate update = (ValueUpdate) param;
        String id = update.id;
        boolean enabled = update.enabled;
        if (id == null || id.equals(lastValue) || !enabled) {
            return;
        }

        this.lastValue = id;
        IdentityFrame frame = new IdentityFrame(lastValue, enabled);
        FrameEnvelope fe = new FrameEnvelope(frame, 14);
        FrameHub.getInstance().send(fe);
    }
}
