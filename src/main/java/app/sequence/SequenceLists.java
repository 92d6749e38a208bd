package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.StringUtils;

public final class SequenceLists extends IteratorSequence {
    public static final <T> List<T> toList(Sequence<? extends T> list) {
        ArrayList rl = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            rl.add((Object) it.next());
        }
        return StringUtils.readOnlyList(rl);
    }
}
