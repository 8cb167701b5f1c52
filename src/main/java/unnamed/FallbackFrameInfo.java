/*
 * Answers frame queries by forwarding them to an optional delegate FrameInfo. When the delegate is
 * null, mode, rotation, depth and type fall back to UNKNOWN, and the timestamp falls back to a
 * stored value. Image metadata always comes from the stored metadata, never from the delegate. The
 * two constructors set the same fields and differ only in argument order.
 */
package unnamed;

/**
 * A FrameInfo implementation that wraps another FrameInfo delegate and provides fallback values when the
 * delegate is absent.
 */
public final class FallbackFrameInfo implements FrameInfo {
    public final Object delegate;
    public final Object metadata;
    public final long fallbackTimestamp;

    public FallbackFrameInfo(final FrameInfo delegate, long fallbackTimestamp, final FrameMetadata metadata) {
        this.delegate = delegate;
        this.fallbackTimestamp = fallbackTimestamp;
        this.metadata = metadata;
    }

    @Override
    public FrameMetadata getImageInfo() {
        return (FrameMetadata) metadata;
    }

    @Override
    public FrameMode getMode() {
        FrameInfo delegate = (FrameInfo) this.delegate;
        return delegate != null ? delegate.getMode() : FrameMode.UNKNOWN;
    }

    @Override
    public long getTimestamp() {
        FrameInfo delegate = (FrameInfo) this.delegate;
        if (delegate != null) {
            return delegate.getTimestamp();
        } else {
            // -1 means no fallback timestamp was given. For example, a null delegate with a
            // fallback of 1500 returns 1500, while a fallback of -1 reaches StateChecks.fail.
            if (fallbackTimestamp != -1L) {
                return fallbackTimestamp;
            } else {
                StateChecks.fail("No timestamp is available.");
                // Returned only if StateChecks.fail returns normally.
                return 0L;
            }
        }
    }

    @Override
    public FrameRotation getRotation() {
        FrameInfo delegate = (FrameInfo) this.delegate;
        return delegate != null ? delegate.getRotation() : FrameRotation.UNKNOWN;
    }

    @Override
    public FrameDepth getDepth() {
        FrameInfo delegate = (FrameInfo) this.delegate;
        return delegate != null ? delegate.getDepth() : FrameDepth.UNKNOWN;
    }

    @Override
    public FrameType getType() {
        FrameInfo delegate = (FrameInfo) this.delegate;
        return delegate != null ? delegate.getType() : FrameType.UNKNOWN;
    }

    public FallbackFrameInfo(final FrameInfo delegate, final FrameMetadata metadata, final long fallbackTimestamp) {
        this.delegate = delegate;
        this.metadata = metadata;
        this.fallbackTimestamp = fallbackTimestamp;
    }
}
