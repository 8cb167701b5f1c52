package unnamed;

public final class FieldOptionEncoder implements Encoder {
	public static final FieldOptionEncoder INSTANCE;

	static {
		FieldOptionEncoder encoder = new FieldOptionEncoder();
		INSTANCE = encoder;
		RecordPolicy policy = RecordPolicy.DEFAULT;
		Codecs.build(Codecs.describe(FieldOption.class, new RecordEncoding(1, policy)));
	}

	@Override
	public final void encode(Object o, Object b) {
		throw CommonUtils.newClassCastException(o);
	}
}
