/*
 * Keeps one SharedInstance per name in the shared instances map, creating it on the first request.
 */
package unnamed;

import java.util.HashMap;

public abstract class KeyedInstanceRegistry {
    public static SharedInstance getOrCreateInstance(Environment environment, String environmentName) {
        HashMap hashMap = SharedInstance.instances;
        SharedInstance instance;
        synchronized (hashMap) {
            instance = (SharedInstance) hashMap.get(environmentName);
            if (instance == null) {
                instance = new SharedInstance(environment, environmentName);
                hashMap.put(environmentName, instance);
            }
            // Still under the map lock, a name reused with an environment not equal to the stored
            // one fails with IllegalStateException.
            if (!instance.environment.equals(environment)) {
                throw new IllegalStateException("Check failed.");
            }
        }
        return instance;
    }
}
