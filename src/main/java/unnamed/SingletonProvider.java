/*
 * Stateless ProviderKind implementation, reached only through its shared INSTANCE.
 */
package unnamed;

public final class SingletonProvider implements ProviderKind {
   public static final SingletonProvider INSTANCE = new SingletonProvider();
}
