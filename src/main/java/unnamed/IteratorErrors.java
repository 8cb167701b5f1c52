package unnamed;

import java.util.NoSuchElementException;

/** Shared throw of the byte iterators when they are read past their end. */
public final class IteratorErrors {
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
