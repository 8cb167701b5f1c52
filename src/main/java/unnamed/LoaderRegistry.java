package unnamed;

/**
 * Glide's registry of model loaders, handed to each LoaderFactory so that a loader can build on
 * the loaders of other models. Glide hands it in; the media loaders here need none.
 */
public interface LoaderRegistry {
}
