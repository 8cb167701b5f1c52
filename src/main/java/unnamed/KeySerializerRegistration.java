package unnamed;

/**
 * Registration of a key serializer for one key class.
 */
public class KeySerializerRegistration {
    public final Class keyClass;
    public final KeyToProto function;

    public KeySerializerRegistration(Class keyClass, KeyToProto function) {
        this.keyClass = keyClass;
        this.function = function;
    }
}
