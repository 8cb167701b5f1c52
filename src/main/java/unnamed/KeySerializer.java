package unnamed;

/**
 * Registration of a key serializer for one key class.
 */
public class KeySerializer {
    public final Class keyClass;
    public final KeyToProto function;

    public KeySerializer(Class keyClass, KeyToProto function) {
        this.keyClass = keyClass;
        this.function = function;
    }
}
