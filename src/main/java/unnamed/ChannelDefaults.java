/*
 * Holds the default channel buffer size, read once from a system property at class load.
 */
package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE;
    public static final int DEFAULT_BUFFER_SIZE;

    static {
        INSTANCE = new ChannelDefaults();
        // The arguments give a default of 64 and a range of 1 to 2147483646, so the narrowing to
        // int cannot overflow.
        DEFAULT_BUFFER_SIZE = (int) SystemProps.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
    }
}
