package unnamed;

/** KeyParserRegistration (a key parser registration) under the name the KMS bindings use. */
public final class ParamsParserBinding extends KeyParserRegistration {
    public ParamsParserBinding(TypeUrlBytes typeUrl, ProtoToKey function) {
        super(typeUrl, function);
    }
}
