package unnamed;

/** NamedMarker (kotlinx's Symbol) as the channel code names it. */
public final class MarkerSymbol extends NamedMarker {
    public MarkerSymbol(String name) {
        super(name, 0);
    }
}
