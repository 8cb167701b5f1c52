/*
 * A singleton Encoder whose encode always throws; loading the class also builds one descriptor
 * with RecordEncoding number 1 and discards it.
 */
package unnamed;

public final class ThrowingEncoder4 implements Encoder {
public static final ThrowingEncoder4 INSTANCE;

@Override
public final void encode(Object obj, Object visited) {
throw WidthModifier.newClassCastException(obj);
}

static {
ThrowingEncoder4 obj = new ThrowingEncoder4();
INSTANCE = obj;
DescriptorUtils.build(DescriptorUtils.withProperty(FieldOption.class, new RecordEncoding(1, RecordPolicy.DEFAULT)));
}
}
