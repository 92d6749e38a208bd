/*
 * Wraps an iterator as a Sequence whose iterator() hands back that same iterator, then wraps it in
 * ConstrainedSequence unless it already is one.
 */
package app.sequence;

import app.storage.ThreadUtils;
import app.storage.StudyBackTool;

import java.util.Iterator;

public class IteratorSequence extends StudyBackTool {
    public static final <T> Sequence<T> asSequence(Iterator<? extends T> it) {
        ThreadUtils.checkParameterNotNull(it, "$this$asSequence");
        Sequence<T> sequence = new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                return (Iterator<T>) it;
            }
        };
        ThreadUtils.checkParameterNotNull(sequence, "$this$constrainOnce");
        // The anonymous sequence is never a ConstrainedSequence, so this always wraps.
        return !(sequence instanceof ConstrainedSequence) ? new ConstrainedSequence<>(sequence) : sequence;
    }
}
