package unnamed;

/** The owner of a top-level declaration: the file facade class of its package. */
public final class PackageOwner extends DeclarationOwner {
    public PackageOwner(Class jClass) {
        super(jClass);
    }
}
