/*
 * Singleton encoder whose static initializer builds three FieldOption descriptors with record
 * numbers 1, 2 and 3 under the default policy and discards them; encode throws the exception that
 * WidthModifier.newClassCastException returns for the object.
 */
package unnamed;

public final class FieldOptionTripleEncoder implements Encoder {
public static final FieldOptionTripleEncoder INSTANCE;

@Override
public final void encode(Object obj, Object visited) {
throw WidthModifier.newClassCastException(obj);
}

static {
FieldOptionTripleEncoder obj = new FieldOptionTripleEncoder();
INSTANCE = obj;
DescriptorUtils.build(DescriptorUtils.withProperty(FieldOption.class, new RecordEncoding(1, RecordPolicy.DEFAULT)));
DescriptorUtils.build(DescriptorUtils.withProperty(FieldOption.class, new RecordEncoding(2, RecordPolicy.DEFAULT)));
DescriptorUtils.build(DescriptorUtils.withProperty(FieldOption.class, new RecordEncoding(3, RecordPolicy.DEFAULT)));
}
}
