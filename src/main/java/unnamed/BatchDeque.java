package unnamed;

import java.util.ArrayDeque;

/** The buffer of a batch channel (Kotlin's ArrayDeque; length is its size). */
public final class BatchDeque extends ArrayDeque {
    public int getLength() {
        return size();
    }
}
