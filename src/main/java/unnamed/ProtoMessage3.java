package unnamed;

public final class ProtoMessage3 extends BindingOwner implements ProtoMessageOrBuilder {
	private static final ProtoMessage3 DEFAULT_INSTANCE;
	// Field names are resolved reflectively through the message info.
	private int zzd;
	private int zze;
	private int zzg;
	private int zzf;

	static {
		ProtoMessage3 protoMessage = new ProtoMessage3();
		DEFAULT_INSTANCE = protoMessage;
		BindingOwner.registerDefaultInstance(ProtoMessage3.class, protoMessage);
	}

	public ProtoMessage3() {
		zzf = 100;
	}

	@Override
	public final Object dynamicMethod(int i, BindingOwner builderInfo) {
		int kind = i - 1;
		if (kind != 0) {
			if (kind != 2) {
				if (kind != 3) {
					if (kind != 4) {
						if (kind != 5) {
							return null;
						}
						return DEFAULT_INSTANCE;
					}
					return new MessageBuilder(28, DEFAULT_INSTANCE);
				}
				return new ProtoMessage3();
			}
			Object[] objects = {"", "", EnumVerifiers.FIELD_VERIFIER, "", ""};
			ProtoMessage3 protoMessage = DEFAULT_INSTANCE;
			return new SchemaInfo(protoMessage, "", objects);
		}
		return (byte) 1;
	}
}
