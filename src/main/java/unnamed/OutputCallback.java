package unnamed;

/**
 * Hands a dual surface processor node's linked output to its processor (the node's first slot),
 * or logs why there is none.
 */
public final class OutputCallback implements ResultCallback {
    public final CameraCaptureNode node;
    public final int kind;
    public final SurfaceEdge edge;

    public OutputCallback(CameraCaptureNode node, int kind, SurfaceEdge edge) {
        this.node = node;
        this.kind = kind;
        this.edge = edge;
    }

    @Override
    public void onSuccess(Object output) {
        ((SurfaceProcessor) node.first).onOutputSurface((SurfaceOutput) output);
    }

    @Override
    public void onFailure(Throwable throwable) {
        Log2.warn("DualSurfaceProcessorNode", "Downstream node failed to provide Surface: " + throwable);
    }
}
