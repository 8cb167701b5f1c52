package unnamed;

/** emoji2's font request loader: the downloadable-font request it loads. */
public final class FontRequestHolder {
    public final Object request;

    public FontRequestHolder(Object request) {
        this.request = request;
    }
}
