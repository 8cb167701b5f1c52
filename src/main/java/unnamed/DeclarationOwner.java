/*
 * Identifies a declaring class by its Class object.
 */
package unnamed;

/** Kotlin's KDeclarationContainer: the class that declares a referenced member. */
public class DeclarationOwner {
    public final Class jClass;

    public DeclarationOwner(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public boolean equals(Object other) {
        // Equality needs the exact same runtime class (not a subclass) and the identical jClass
        // reference. This matches hashCode, which uses jClass alone.
        return other != null && other.getClass() == getClass() && ((DeclarationOwner) other).jClass == jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return jClass.toString() + " (Kotlin reflection is not available)";
    }
}
