package unnamed;

/** Glide's ResourceDecoderRegistry.Entry: a decoder from one data class to one resource class. */
public final class RegistryEntry {
    public final Class dataClass;
    public final Class resourceClass;
    public final Object decoder;

    public RegistryEntry(Class dataClass, Class resourceClass, Object decoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.decoder = decoder;
    }
}
