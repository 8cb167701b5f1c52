package unnamed;

/**
 * One probe of the engine's surface for SurfaceFrameScheduler (confirmCalculatorBuffer): host is
 * the RenderHost, surface its CaptureSurfaceView, condition (a ValueSource) says whether the probe
 * is still wanted, matcher tells whether the copied pixels are the expected ones, and completer
 * gets the outcome.
 */
public final class FrameRequest {
    public final Object host;
    public final Object surface;
    public final Object condition;
    public final Converter matcher;
    public final Object completer;
    public boolean disposed;
    // PixelCopy requests made so far, and whether one is running.
    public int copyCount;
    public boolean copyPending;

    public FrameRequest(RenderHost host, CaptureSurfaceView surface, ValueSource condition, Converter matcher,
            RequestCompleter completer) {
        this.host = host;
        this.surface = surface;
        this.condition = condition;
        this.matcher = matcher;
        this.completer = completer;
    }
}
