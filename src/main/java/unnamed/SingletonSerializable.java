/*
 * One shared serializable instance that has no fields or behavior.
 */
package unnamed;

import java.io.Serializable;

public final class SingletonSerializable implements Serializable {
    public static final SingletonSerializable INSTANCE = new SingletonSerializable();
}
