package unnamed;

import java.util.HashMap;

/**
 * One instance per environment name, kept in instances (guarded by that map) by
 * KeyedInstanceRegistry.
 */
public final class SharedInstance {
    public static final HashMap instances = new HashMap();

    public final Environment environment;
    public final String name;

    public SharedInstance(Environment environment, String name) {
        this.environment = environment;
        this.name = name;
    }
}
