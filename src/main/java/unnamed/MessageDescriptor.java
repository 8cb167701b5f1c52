package unnamed;

/**
 * A message info as MessageInfoCache reads it: the flags and default instance of the info, and
 * its syntax numbered from 1 (1 proto2, 2 proto3, 3 editions).
 */
public final class MessageDescriptor {
    public final RawSchemaInfo info;
    public final int flags;
    public final MessageDefaults defaultInstance;

    public MessageDescriptor(RawSchemaInfo info) {
        this.info = info;
        this.flags = info.flags;
        this.defaultInstance = info.defaultInstance;
    }

    public int syntax() {
        return info.syntax().ordinal() + 1;
    }
}
