package unnamed;

/** k32 (a parameters parser registration) under the name the KMS bindings use. */
public final class KeyParserBinding extends k32 {
    public KeyParserBinding(TypeUrlBytes typeUrl, ProtoToParameters function) {
        super(typeUrl, function);
    }
}
