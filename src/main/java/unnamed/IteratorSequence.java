/*
 * Wraps an iterator as a Sequence whose iterator() returns that same iterator on every call. The
 * Sequence is then passed through ConstrainedOnceSequence.
 */
package unnamed;

import java.util.Iterator;

public class IteratorSequence extends SequenceBase {

    public static <T> Sequence<T> asSequence(Iterator<? extends T> it) {
        Intrinsics.f(it, "<this>");
        Sequence sequence = new Sequence<T>() {
            @Override
            public final Iterator<T> iterator() {
                return (Iterator<T>) it;
            }
        };
        return new ConstrainedOnceSequence<>(sequence);
    }
}
