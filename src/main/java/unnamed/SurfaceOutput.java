package unnamed;

/** A surface that a surface processor draws one of its outputs into; closed once the consumer is done with it. */
public interface SurfaceOutput {
    void close();
}
