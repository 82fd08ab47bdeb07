/*
 * Stores non-null elements directly in table, where null marks an empty slot. Each element starts
 * at its mixed hash masked to the table size and steps forward one slot at a time, wrapping, until
 * it finds a free slot. add doubles the table once size reaches maxSize, so a free slot always
 * exists and every probe loop ends. Callers remove entries by passing the slot they located,
 * together with the current mask and table.
 */
package app.rx.util;

/**
 * A set kept in one open-addressed table (linear probing, power-of-two size). CompositeDisposable
 * looks entries up in table itself and calls removeEntry with the slot it found.
 */
public final class OpenHashSet<T> {
    public final float loadFactor;
    public int mask;
    public int size;
    public int maxSize;
    public Object[] table;

    public OpenHashSet() {
        this(16, 0.75f);
    }

    public OpenHashSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // Rounds capacity up to a power of two, at least 2: 16 stays 16 and 17 becomes 32. With a
        // load factor of 0.75, a 16-slot table grows on the 12th add.
        int c = Integer.highestOneBit(Math.max(capacity, 2) - 1) << 1;
        this.mask = c - 1;
        this.maxSize = (int) (loadFactor * c);
        this.table = new Object[c];
    }

    public static int mix(int x) {
        // Multiplying spreads the bits, and the xor folds the high half into the low bits that the
        // mask keeps. Hashes such as 16, 32 and 48 therefore do not all land in slot 0.
        int h = x * -1640531527;
        return h ^ (h >>> 16);
    }

    /**
     * Adds value unless an equal entry is present; false when it was already there.
     */
    public final boolean add(T value) {
        Object[] a = this.table;
        int m = this.mask;
        // value must be non-null; the element's own hashCode and equals decide what counts as a
        // duplicate.
        int pos = mix(value.hashCode()) & m;
        Object curr = a[pos];
        if (curr != null) {
            if (curr.equals(value)) {
                return false;
            }
            for (;;) {
                pos = (pos + 1) & m;
                curr = a[pos];
                if (curr == null) {
                    break;
                }
                if (curr.equals(value)) {
                    return false;
                }
            }
        }
        a[pos] = value;
        // The check runs after inserting, so a 16-slot table holds at most 11 elements when add
        // returns.
        if (++this.size >= this.maxSize) {
            rehash();
        }
        return true;
    }

    /**
     * Empties slot pos and moves later entries of the same probe run back, so every entry stays
     * reachable from its home slot.
     */
    public final boolean removeEntry(int pos, int mask, Object[] a) {
        // The caller has already found pos. size drops once here, and the loop below only moves
        // entries and never removes a second one.
        this.size--;
        int last;
        int slot;
        Object curr;
        for (;;) {
            last = pos;
            pos = (last + 1) & mask;
            for (;;) {
                curr = a[pos];
                if (curr == null) {
                    a[last] = null;
                    return true;
                }
                slot = mix(curr.hashCode()) & mask;
                // The condition tests, with wrap-around, whether slot lies outside (last, pos].
                // Only such an entry may fill the hole at last without becoming unreachable from
                // its home slot.
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }
                pos = (pos + 1) & mask;
            }
            // The moved entry leaves a new hole at its old slot, which the outer loop then tries
            // to fill.
            a[last] = curr;
        }
    }

    public final void rehash() {
        Object[] a = this.table;
        int i = a.length;
        int newCap = i << 1;
        int m = newCap - 1;
        Object[] b = new Object[newCap];
        for (int j = this.size; j-- != 0; ) {
            // Copies exactly size entries, scanning down from the top and skipping empty slots.
            // Equality is not checked again because the old entries are already distinct.
            while (a[--i] == null) {
            }
            int pos = mix(a[i].hashCode()) & m;
            if (b[pos] != null) {
                for (;;) {
                    pos = (pos + 1) & m;
                    if (b[pos] == null) {
                        break;
                    }
                }
            }
            b[pos] = a[i];
        }
        this.mask = m;
        // The new limit follows the doubled size: 32 slots at 0.75 allow 24 entries.
        this.maxSize = (int) (newCap * this.loadFactor);
        this.table = b;
    }
}
