/*
 * Singleton Encoder whose static block registers a FieldEncoding of 1 for MessageType; encode
 * always throws a ClassCastException built from its first argument.
 */
package unnamed;

public final class SingleMessageTypeEncoder
implements Encoder {
    public static final SingleMessageTypeEncoder INSTANCE = new SingleMessageTypeEncoder();

    static {
        StringFormatter.freeze(StringFormatter.annotationMap(MessageType.class, new FieldEncoding(1, CodecPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object object2) {
        throw CommonUtils.newClassCastException(object);
    }
}
