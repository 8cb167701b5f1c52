package unnamed;

/** Kotlin's marker for collections and iterators mapped from Kotlin types; it has no members. */
public interface SizedCollection {
}
