/*
 * Immutable value pair of two OutConfig instances that is compared and hashed by both members;
 * neither member may be null, because equals and hashCode call them directly.
 */
package unnamed;

/**
 * Holds a primary and a secondary output config.
 */
public final class DualOutConfig extends OutConfigPair {

	public final OutConfig primaryConfig;
	public final OutConfig secondaryConfig;

	public DualOutConfig(OutConfig primaryConfig, OutConfig secondaryConfig) {
		this.primaryConfig = primaryConfig;
		this.secondaryConfig = secondaryConfig;
	}

	@Override
	public OutConfig getPrimary() {
		return primaryConfig;
	}

	@Override
	public OutConfig getSecondary() {
		return secondaryConfig;
	}

	@Override
	public final boolean equals(Object o) {
		if (o != this) {
			if (o instanceof DualOutConfig) {
				DualOutConfig other = (DualOutConfig) o;
				if (primaryConfig.equals(other.primaryConfig) && secondaryConfig.equals(other.secondaryConfig)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// The primary hash is mixed with 1000003 before the secondary is folded in, so swapping
		// the two configs usually changes the hash.
		int h = (primaryConfig.hashCode() ^ 1000003) * 1000003;
		return secondaryConfig.hashCode() ^ h;
	}

	@Override
	public final String toString() {
		return "DualOutConfig{primaryOutConfig=" + primaryConfig + ", secondaryOutConfig=" + secondaryConfig + "}";
	}

}
