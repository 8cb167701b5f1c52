package unnamed;

/** ParametersParserRegistration (a parameters parser registration) under the name the KMS bindings use. */
public final class KeyParserBinding extends ParametersParserRegistration {
    public KeyParserBinding(TypeUrlBytes typeUrl, ProtoToParameters function) {
        super(typeUrl, function);
    }
}
