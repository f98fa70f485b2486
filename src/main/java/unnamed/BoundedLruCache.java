/*
 * A size-bounded cache that evicts the least recently used entries first. put stores each value
 * with its size from sizeOf, adds that size to currentSize, and then trims until the total fits
 * maxSize. Subclasses can override sizeOf and entryRemoved, which hears about evicted, replaced
 * and rejected values. get, put and trimToSize are synchronized on the instance.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BoundedLruCache<T, Y> {
    /**
     * Access order (the third argument is true) makes get and put move a key to the end, so
     * iteration starts at the least recently used entry.
     */
    public final LinkedHashMap<T, Entry<Y>> cache = new LinkedHashMap<>(100, 0.75f, true);
    public final long maxSize;
    public long currentSize;

    public static final class Entry<Y> {
        public final Y value;
        public final int size;

        public Entry(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }

    public BoundedLruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public final synchronized Y get(T key) {
        Entry<Y> field = cache.get(key);
        return field != null ? field.value : null;
    }

    public int sizeOf(Y value) {
        return 1;
    }

    public void entryRemoved(T key, Y value) {
    }

    public final synchronized Y put(T key, Y value) {
        long itemSize = sizeOf(value);
        // A value whose size reaches maxSize is never stored and is reported through entryRemoved.
        // With the default size of 1 and a maxSize of 1, every put is rejected.
        if (itemSize >= maxSize) {
            entryRemoved(key, value);
            return null;
        }

        if (value != null) {
            currentSize += itemSize;
        }

        Entry<Y> oldField = cache.put(key, value == null ? null : new Entry<>(value, (int)itemSize));
        if (oldField != null) {
            currentSize -= oldField.size;

            if (!oldField.value.equals(value)) {
                entryRemoved(key, oldField.value);
            }
        }

        trimToSize(maxSize);

        return oldField != null ? oldField.value : null;
    }

    public final synchronized void trimToSize(long maxSize) {
        // Removes entries from the head, the least recently used one each time, until the total
        // fits.
        while (currentSize > maxSize) {
            Iterator<Map.Entry<T, Entry<Y>>> iterator = cache.entrySet().iterator();
            Map.Entry<T, Entry<Y>> toRemove = iterator.next();
            final Entry<Y> value = toRemove.getValue();
            currentSize -= value.size;
            final T key = toRemove.getKey();
            iterator.remove();
            entryRemoved(key, value.value);
        }
    }
}
