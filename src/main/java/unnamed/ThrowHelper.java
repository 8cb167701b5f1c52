package unnamed;

/** Failure of SchemaRegistry when a message info is not the raw form it can build a schema from. */
public final class ThrowHelper {
    public static void fail() {
        throw new IllegalArgumentException("Message info is not a raw message info");
    }
}
