package unnamed;

/**
 * What BUILD_MESSAGE_INFO answers: the default instance, the encoded field table, and the objects
 * (field names and verifiers) that the table refers to.
 */
public class RawMessageInfo implements MessageCodec {
    public final GeneratedMessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
