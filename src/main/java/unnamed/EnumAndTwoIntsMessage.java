/*
 * A protobuf-lite message with four int fields. The runtime calls dynamicMethod with an operation
 * code to get its behaviour. A single default instance is created and registered when the class
 * loads.
 */
package unnamed;

public final class EnumAndTwoIntsMessage extends BindingOwner implements ProtoMessageOrBuilder {
	private static final EnumAndTwoIntsMessage DEFAULT_INSTANCE;
	// Field names are resolved reflectively through the message info.
	private int zzd;
	private int zze;
	private int zzg;
	private int zzf;

	static {
		EnumAndTwoIntsMessage protoMessage = new EnumAndTwoIntsMessage();
		DEFAULT_INSTANCE = protoMessage;
		BindingOwner.registerDefaultInstance(EnumAndTwoIntsMessage.class, protoMessage);
	}

	public EnumAndTwoIntsMessage() {
		// Every new instance starts with zzf at 100, the default instance included; the other
		// three fields start at 0.
		zzf = 100;
	}

	@Override
	public final Object dynamicMethod(int i, BindingOwner builderInfo) {
		// Codes are shifted down by one. Code 1 returns the initialized byte 1, 3 the schema info,
		// 4 a new instance, 5 a builder and 6 the default instance. Code 2 and any other code
		// return null.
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
				return new EnumAndTwoIntsMessage();
			}
			Object[] objects = {"", "", EnumVerifiers.FIELD_VERIFIER, "", ""};
			EnumAndTwoIntsMessage protoMessage = DEFAULT_INSTANCE;
			return new RawSchemaInfo(protoMessage, "", objects);
		}
		return (byte) 1;
	}
}
