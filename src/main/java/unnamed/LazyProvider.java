package unnamed;

/** A provider that a factory reads its dependencies from (Dagger's Provider over s92). */
public interface LazyProvider extends s92 {
}
