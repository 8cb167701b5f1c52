package unnamed;

/** Kotlin's Reflection: without kotlin-reflect, owners are plain wrappers of their classes. */
public final class ReflectionSupport {
    public static final ReflectionSupport factory = new ReflectionSupport();

    public DeclarationOwner ownerOf(Class jClass) {
        return new DeclarationOwner(jClass);
    }

    public static DeclarationOwner classOwner(Class jClass) {
        return factory.ownerOf(jClass);
    }
}
