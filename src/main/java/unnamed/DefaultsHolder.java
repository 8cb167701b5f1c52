/*
 * Exposes the shared Defaults.INSTANCE as the interface constant DEFAULT.
 */
package unnamed;

public interface DefaultsHolder {
   Defaults DEFAULT = Defaults.INSTANCE;
}
