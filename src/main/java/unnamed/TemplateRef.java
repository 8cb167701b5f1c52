package unnamed;

/**
 * Reference to a template by id; InfoBundle hashes it by that id.
 */
public final class TemplateRef {
    public final int id;

    public TemplateRef(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof TemplateRef && ((TemplateRef) other).id == this.id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return "TemplateRef(id=" + this.id + ')';
    }
}
