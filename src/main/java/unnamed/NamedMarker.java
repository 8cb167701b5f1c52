package unnamed;

/** kotlinx's Symbol: a unique marker object, compared by identity and printed by name. */
public class NamedMarker {
    public final String name;
    public final int kind;

    public NamedMarker(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return '<' + name + '>';
    }
}
