package collections;

/**
 * Hash set with open addressing and linear probing. Its owner reads the slots directly: an entry
 * lives at hash(hashCode) & mask or at the first free slot after it.
 */
public final class DisposableSet<T> {
    public Object[] values = new Object[16];
    public int mask = 15;
    public int size;

    /** Spreads the bits of a hash code so that nearby codes land in different slots. */
    public static int hash(int h) {
        int x = h * 0x9E3779B9;
        return x ^ (x >>> 16);
    }

    public boolean add(T value) {
        int pos = hash(value.hashCode()) & mask;
        for (Object cur = values[pos]; cur != null; cur = values[pos]) {
            if (cur.equals(value)) {
                return false;
            }
            pos = (pos + 1) & mask;
        }
        values[pos] = value;
        // Grows at three quarters full, so a probe always meets an empty slot.
        if (++size >= (mask + 1) / 4 * 3) {
            grow();
        }
        return true;
    }

    /**
     * Empties slot pos, then moves each later entry of the same probe run back into the gap
     * unless its own slot lies between the gap and where it stands.
     */
    public boolean removeAt(int pos, Object[] slots, int m) {
        size--;
        for (;;) {
            int gap = pos;
            Object cur;
            for (;;) {
                pos = (pos + 1) & m;
                cur = slots[pos];
                if (cur == null) {
                    slots[gap] = null;
                    return true;
                }
                int home = hash(cur.hashCode()) & m;
                boolean stays = gap <= pos ? gap < home && home <= pos : gap < home || home <= pos;
                if (!stays) {
                    break;
                }
            }
            slots[gap] = cur;
        }
    }

    @SuppressWarnings("unchecked")
    private void grow() {
        Object[] old = values;
        values = new Object[old.length * 2];
        mask = values.length - 1;
        size = 0;
        for (Object o : old) {
            if (o != null) {
                add((T) o);
            }
        }
    }
}
