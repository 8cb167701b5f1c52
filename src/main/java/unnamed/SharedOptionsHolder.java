/*
 * Holds one mutable SharedOptions value and gives the holder value semantics. Two holders are
 * equal when their values are equal, two nulls included, and the hash is the value's own. clone is
 * Object's shallow copy, so both holders share the same value.
 */
package unnamed;

public final class SharedOptionsHolder implements Cloneable {
	public SharedOptions value;

	public SharedOptionsHolder() {
	}

	@Override
	public final SharedOptionsHolder clone() {
		try {
			return (SharedOptionsHolder) super.clone();
		} catch (CloneNotSupportedException e) {
			Errors.rethrow(e);
			return null;
		}
	}

	public final boolean valueEquals(Object other) {
		if (!(other instanceof SharedOptionsHolder)) {
			return false;
		}
		SharedOptionsHolder that = (SharedOptionsHolder) other;
		return Intrinsics.areEqual(this.value, that.value);
	}

	public final int valueHash() {
		SharedOptions value = this.value;
		if (value != null) {
			return value.hashCode();
		} else {
			// A null value hashes to 0, which keeps equal holders with null values at the same
			// hash.
			return 0;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		return obj instanceof SharedOptionsHolder && valueEquals(obj);
	}

	@Override
	public final int hashCode() {
		return valueHash();
	}
}
