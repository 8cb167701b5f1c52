/*
 * Gives callers access to a Settings object and a Storage object.
 */
package unnamed;

public interface ServiceProvider {
    Settings getSettings();

    Storage getStore();
}
