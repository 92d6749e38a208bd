package app.sequence;

import java.util.Iterator;

/** Values that are read through an iterator, one at a time. */
public interface Sequence<T> {
    Iterator<T> iterator();
}
