/*
 * Abstract reflection lookups for a class: its default constructor, field names, a field's
 * accessor method and whether support is available.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class ReflectionHelper {

    public abstract Constructor getDefaultConstructor(Class cls);
    public abstract String[] getFieldNames(Class cls);
    public abstract Method getAccessorMethod(Class cls, Field field);
    public abstract boolean isAvailable(Class cls);
}
