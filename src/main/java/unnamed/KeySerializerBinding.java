package unnamed;

/** ParametersSerializerRegistration (a parameters serializer registration) under the name the KMS bindings use. */
public final class KeySerializerBinding extends ParametersSerializerRegistration {
    public KeySerializerBinding(Class parametersClass, ParametersToProto function) {
        super(parametersClass, function);
    }
}
