package unnamed;

/** KeySerializerRegistration (a key serializer registration) under the name the KMS bindings use. */
public final class ParamsSerializerBinding extends KeySerializerRegistration {
    public ParamsSerializerBinding(Class keyClass, KeyToProto function) {
        super(keyClass, function);
    }
}
