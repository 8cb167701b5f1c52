package unnamed;

/**
 * Stateless encoder that always throws for any object passed to encode.
 */
public final class SingleFieldOptionEncoder implements Encoder {
public static final SingleFieldOptionEncoder INSTANCE;

@Override
public final void encode(Object obj, Object visited) {
throw WidthModifier.newClassCastException(obj);
}

static {
// Class initialisation also builds a descriptor with record encoding 1.
SingleFieldOptionEncoder obj = new SingleFieldOptionEncoder();
INSTANCE = obj;
DescriptorUtils.build(DescriptorUtils.withProperty(FieldOption.class, new RecordEncoding(1, RecordPolicy.DEFAULT)));
}
}
