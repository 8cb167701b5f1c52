package unnamed;

/**
 * A pool of reusable arrays handed to stream readers; nothing here takes arrays from it yet.
 */
public interface BufferPool {
}
