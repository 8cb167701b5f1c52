package unnamed;

/** me1 (a key serializer registration) under the name the KMS bindings use. */
public final class ParamsSerializerBinding extends me1 {
    public ParamsSerializerBinding(Class keyClass, KeyToProto function) {
        super(keyClass, function);
    }
}
