package unnamed;

/**
 * Registration of a key serializer for one key class.
 */
public class me1 {
    public final Class keyClass;
    public final KeyToProto function;

    public me1(Class keyClass, KeyToProto function) {
        this.keyClass = keyClass;
        this.function = function;
    }
}
