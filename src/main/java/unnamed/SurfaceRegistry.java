/*
 * Counts how many times each Surface is registered and notifies listeners only when a surface is
 * registered for the first time. The count update and the listener snapshot happen under lock,
 * while the listeners are called after the lock is released, so a listener can call back into the
 * registry without the lock being held.
 */
package unnamed;

import android.util.Log;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class SurfaceRegistry {
	public static final StateValue zeroState = StateValues.create(0);
	public final Object lock;
	public final LinkedHashMap surfaceRefCounts;
	public final LinkedHashSet listeners;

	public SurfaceRegistry() {
		lock = new Object();
		surfaceRefCounts = new LinkedHashMap();
		listeners = new LinkedHashSet();
	}

	public final SurfaceHandle registerSurface(Surface surface) {
		// Forces a NullPointerException for a null surface before any counting.
		surface.getClass();
		if (!surface.isValid()) {
			// An invalid surface is only logged; it is still counted and a handle is still
			// returned.
			Log.w("", "registerSurface: Surface " + surface + "");
		}
		SurfaceHandle handle;
		Iterable copy = null;
		synchronized (lock) {
			handle = new SurfaceHandle(this, surface);
			Integer count = (Integer) surfaceRefCounts.get(surface);
			// Example: the third registration of the same surface stores 3 and notifies no one.
			int newCount = (count != null ? count : 0) + 1;
			surfaceRefCounts.put(surface, newCount);
			if (newCount == 1) {
				// Listeners hear about a surface only on its first registration.
				copy = CollectionUtils.toList(listeners);
			}
		}
		if (copy != null) {
			for (SurfaceListener listener : (Iterable<SurfaceListener>) copy) {
				listener.onSurfaceRegistered(surface);
			}
		}
		return handle;
	}
}
