/*
 * Adapts a Sequence to java.lang.Iterable for for-each loops; each iterator() call delegates to
 * the wrapped sequence.
 */
package app.sequence;

import java.util.Iterator;

public final class SequenceIterable implements Iterable<Object> {
    public final Sequence sequence;

    public SequenceIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override  // java.lang.Iterable
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
