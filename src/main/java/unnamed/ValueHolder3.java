package unnamed;

public final class ValueHolder3 implements Cloneable {
	public SharedOptions value;

	public ValueHolder3() {
	}

	@Override
	public final ValueHolder3 clone() {
		try {
			Object clone = super.clone();
			return (ValueHolder3) clone;
		} catch (CloneNotSupportedException e) {
			Errors.rethrow(e);
			return null;
		}
	}

	public final boolean valueEquals(Object other) {
		if (!(other instanceof ValueHolder3)) {
			return false;
		}
		ValueHolder3 that = (ValueHolder3) other;
		return ObjectUtils.areEqual(this.value, that.value);
	}

	public final int valueHash() {
		SharedOptions value = this.value;
		if (value != null) {
			return value.hashCode();
		} else {
			return 0;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		return obj instanceof ValueHolder3 && valueEquals(obj);
	}

	@Override
	public final int hashCode() {
		return valueHash();
	}
}
