/*
 * Drains a sequence's iterator, in order, into an ArrayList and returns the list after passing it
 * through StringUtils.readOnlyList.
 */
package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.StringUtils;

public final class SequenceLists extends IteratorSequence {
    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        ArrayList result = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            result.add(it.next());
        }
        return StringUtils.readOnlyList(result);
    }
}
