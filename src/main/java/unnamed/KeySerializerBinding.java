package unnamed;

/** m32 (a parameters serializer registration) under the name the KMS bindings use. */
public final class KeySerializerBinding extends m32 {
    public KeySerializerBinding(Class parametersClass, ParametersToProto function) {
        super(parametersClass, function);
    }
}
