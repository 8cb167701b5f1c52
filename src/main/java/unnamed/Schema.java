package unnamed;

/** The schema of one message type, as the schema caches build and keep it. */
public interface Schema {
    /** Freezes message and everything it holds, so no builder or parser changes it again. */
    void makeImmutable(Object message);
}
