package unnamed;

/** Stand-in for androidx core's found font provider: the load state of the font it serves. */
public final class ProviderResult {
    public final FontLoaderState state;

    public ProviderResult(FontLoaderState state) {
        this.state = state;
    }
}
