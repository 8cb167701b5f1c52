package unnamed;

/** The schema of one message type, as SchemaRegistry builds and caches it. */
public interface CodecSchema {
    /** Freezes message and everything it holds, so no builder or parser changes it again. */
    void makeImmutable(Object message);
}
