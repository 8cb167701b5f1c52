package unnamed;

/** Glide's model-loader factory: builds the loader for its model type, given Glide's loaders. */
public interface LoaderFactory {
    FrameReader build(LoaderRegistry registry);
}
