package unnamed;

/** A class as Kotlin's class references name it (KClass.simpleName). */
public final class TypeNames {
    public final Class type;

    private TypeNames(Class type) {
        this.type = type;
    }

    public static TypeNames of(Class type) {
        return new TypeNames(type);
    }

    public String simpleName() {
        // Anonymous and local classes have no simple name in Kotlin.
        return type.isAnonymousClass() ? null : type.getSimpleName();
    }
}
