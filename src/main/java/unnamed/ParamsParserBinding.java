package unnamed;

/** ke1 (a key parser registration) under the name the KMS bindings use. */
public final class ParamsParserBinding extends ke1 {
    public ParamsParserBinding(TypeUrlBytes typeUrl, ProtoToKey function) {
        super(typeUrl, function);
    }
}
