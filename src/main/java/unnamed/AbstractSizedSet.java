/*
 * Base set whose size() is fixed to delegate to computeSize(), which each concrete subclass must
 * supply.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractSizedSet extends AbstractSet implements Set, SizedCollection {
	public AbstractSizedSet() {
	}

	@Override
	public final int size() {
		return computeSize();
	}

	public abstract int computeSize();

	public AbstractSizedSet(int i) {
	}
}
