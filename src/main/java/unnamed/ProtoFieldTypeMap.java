/*
 * Lookup table from MethodToInvoke ordinals to case numbers 1 through 7, filled once when the
 * class loads, so a switch on the enum can branch on a fixed int.
 */
package unnamed;

public abstract class ProtoFieldTypeMap {
	/**
	 * Sized from the enum's constant count at run time; any slot not assigned below stays 0.
	 */
	public static final int[] $SwitchMap$unnamed$MethodKind = new int[MethodToInvoke.values().length];

	static {
		try {
			// Each NoSuchFieldError is swallowed, so a constant missing from the enum at run time
			// leaves its slot unset instead of stopping class setup.
			$SwitchMap$unnamed$MethodKind[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$unnamed$MethodKind[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$unnamed$MethodKind[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$unnamed$MethodKind[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$unnamed$MethodKind[MethodToInvoke.GET_PARSER.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$unnamed$MethodKind[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$unnamed$MethodKind[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
		} catch (NoSuchFieldError e) {
		}
	}
}
