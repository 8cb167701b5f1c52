package unnamed;

import java.util.NoSuchElementException;

/** Same throw as IteratorErrors.noSuchElement, under the name ByteArrayIterator uses. */
public final class IterationErrors {
    public static void noSuchElement() {
        IteratorErrors.noSuchElement();
    }
}
