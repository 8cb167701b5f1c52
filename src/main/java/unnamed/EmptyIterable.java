package unnamed;

/** Kotlin's emptyList() where the code wants an Iterable: the one shared empty list. */
public abstract class EmptyIterable {
    public static final Iterable INSTANCE = EmptyReadOnlyList.INSTANCE;
}
