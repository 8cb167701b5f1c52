package unnamed;

import android.view.Surface;

/** Makes a dual surface processor's output once the edge's surface is there. */
public final class SurfaceOutputFunction implements AsyncTransform {
    public final SurfaceEdge edge;
    public final SettableSurface settableSurface;
    public final int format;
    public final OutputSpec primary;
    public final OutputSpec secondary;

    public SurfaceOutputFunction(SurfaceEdge edge, SettableSurface settableSurface, int format, OutputSpec primary,
            OutputSpec secondary) {
        this.edge = edge;
        this.settableSurface = settableSurface;
        this.format = format;
        this.primary = primary;
        this.secondary = secondary;
    }

    /** The output surface with the specs of both cameras; closing it closes the edge. */
    public final class Output implements SurfaceOutput {
        public final Surface surface;

        public Output(Surface surface) {
            this.surface = surface;
        }

        @Override
        public void close() {
            edge.close();
        }
    }

    @Override
    public ListenableResult apply(Object surface) {
        return FutureUtils.immediate(new Output((Surface) surface));
    }
}
