package unnamed;

/** A view's visibility as the fragment transitions see it. */
public enum Visibility {
    VISIBLE,
    INVISIBLE,
    GONE
}
