package unnamed;

/**
 * What BUILD_MESSAGE_INFO answers: the default instance, the encoded field table, and the objects
 * (field names and verifiers) that the table refers to. The table's first character holds the
 * message flags: bit 1 proto2, bit 2 message-set wire format, bit 4 editions.
 */
public class RawSchemaInfo implements MessageCodec {
    public final GeneratedMessageLite defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawSchemaInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // The flags are a char-encoded varint: chars from 0xD800 up carry 13 bits and continue.
        int flags = 0;
        int shift = 0;
        for (int i = 0; i < info.length(); i++) {
            char c = info.charAt(i);
            if (c < 0xD800) {
                flags |= c << shift;
                break;
            }
            flags |= (c & 0x1FFF) << shift;
            shift += 13;
        }
        this.flags = flags;
    }

    public final ProtoSyntax syntax() {
        if ((flags & 1) != 0) {
            return ProtoSyntax.PROTO2;
        }
        return (flags & 4) != 0 ? ProtoSyntax.EDITIONS : ProtoSyntax.PROTO3;
    }
}
