/*
 * Stateless options value: every instance equals every other, all instances share one fixed hash,
 * and each prints a fixed description of its logging settings.
 */
package unnamed;

public final class MlKitLoggingOptions {
	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (other instanceof MlKitLoggingOptions) {
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return 1269983555;
	}

	@Override
	public final String toString() {
		return "MLKitLoggingOptions{libraryName=vision-common, enableFirelog=true, firelogEventType=1}";
	}
}
