/*
 * Singleton encoder whose class setup builds two FieldOption record descriptions with the default
 * policy, for tags 1 and 2; encode writes nothing.
 */
package unnamed;

public final class FieldOptionPairEncoder implements Encoder {
	public static final FieldOptionPairEncoder INSTANCE;

	static {
		FieldOptionPairEncoder encoder = new FieldOptionPairEncoder();
		INSTANCE = encoder;
		RecordPolicy policy1 = RecordPolicy.DEFAULT;
		Codecs.build(Codecs.describe(FieldOption.class, new RecordEncoding(1, policy1)));
		RecordPolicy policy2 = RecordPolicy.DEFAULT;
		Codecs.build(Codecs.describe(FieldOption.class, new RecordEncoding(2, policy2)));
	}

	@Override
	public final void encode(Object o, Object b) {
		// Every call throws the ClassCastException built from o, whatever o and b are.
		throw CommonUtils.newClassCastException(o);
	}
}
