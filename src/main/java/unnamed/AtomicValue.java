package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** A value shared between threads: the holder of one AtomicReference. */
public final class AtomicValue {
    public final AtomicReference value = new AtomicReference();
}
