/*
 * Singleton Encoder whose encode always throws a ClassCastException built from its first argument,
 * so it never encodes anything. Loading the class freezes the record annotation maps set up in its
 * static block.
 */
package unnamed;

public final class ThrowingEncoderRegistry
implements Encoder {
    public static final ThrowingEncoderRegistry INSTANCE = new ThrowingEncoderRegistry();

    static {
        // Four maps are frozen, one for each record encoding from 1 to 4, all keyed by FieldOption
        // and all using the default policy.
        StringFormatter.freeze(StringFormatter.recordAnnotationMap(FieldOption.class, new RecordEncoding(1, RecordPolicy.DEFAULT)));
        StringFormatter.freeze(StringFormatter.recordAnnotationMap(FieldOption.class, new RecordEncoding(2, RecordPolicy.DEFAULT)));
        StringFormatter.freeze(StringFormatter.recordAnnotationMap(FieldOption.class, new RecordEncoding(3, RecordPolicy.DEFAULT)));
        StringFormatter.freeze(StringFormatter.recordAnnotationMap(FieldOption.class, new RecordEncoding(4, RecordPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object object2) {
        throw CommonUtils.newClassCastException(object);
    }
}
