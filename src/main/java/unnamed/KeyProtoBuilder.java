/*
 * Builds a KeyProto one field at a time. Each setter calls copyOnWrite, then passes only its own
 * value to KeyProto.assign, with null for the other two so they stay unchanged. It then returns
 * the builder so calls can be chained.
 */
package unnamed;

/**
 * Builder of KeyProto (a key template).
 */
public final class KeyProtoBuilder extends BaseBinding {
    public KeyProtoBuilder(KeyProto defaultInstance) {
        super(defaultInstance);
    }

    public KeyProtoBuilder setTypeUrl(String typeUrl) {
        copyOnWrite();
        KeyProto.assign((KeyProto) message, typeUrl, null, null);
        return this;
    }

    public KeyProtoBuilder setValue(ByteString value) {
        copyOnWrite();
        KeyProto.assign((KeyProto) message, null, value, null);
        return this;
    }

    public KeyProtoBuilder setOutputPrefixType(OutputPrefixType outputPrefixType) {
        copyOnWrite();
        KeyProto.assign((KeyProto) message, null, null, outputPrefixType);
        return this;
    }
}
