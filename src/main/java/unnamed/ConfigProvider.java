/*
 * Service component from which callers obtain a ConfigState.
 */
package unnamed;

public interface ConfigProvider extends ServiceComponent {
    ConfigState getConfig();
}
