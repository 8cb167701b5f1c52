/*
 * Creates a CancellableJob that already holds the given object as its value.
 */
package unnamed;

public abstract class ObjectWrappers {
	public static final CancellableJob wrap(Object object) {
		CancellableJob ret = new CancellableJob();
		ret.setValue(object);
		return ret;
	}
	
}
