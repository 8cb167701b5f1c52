/*
 * Creates a FrameMarkerCache over a fresh Allocator of the given size; every cache made here
 * shares the single static SharedOptions.
 */
package unnamed;

public abstract class SessionFactory {
	public static final SharedOptions defaultOptions = new SharedOptions(6);

	public static FrameMarkerCache createSession(int size, ObjectFactory factory) {
		Allocator allocator = new Allocator(size, 6);
		return new FrameMarkerCache(allocator, factory, defaultOptions, false);
	}
}
