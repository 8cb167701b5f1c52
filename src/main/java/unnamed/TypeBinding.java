/*
 * Immutable triple of a key class, a value class and a converter, all set once in the constructor.
 */
package unnamed;

public final class TypeBinding
{
    public final Class<?> keyType;

    public final Class<?> valueType;

    public final TypeConverter converter;

    /**
     * Creates a new type binding
     */
    public TypeBinding(Class<?> keyType, Class<?> valueType, TypeConverter converter)
    {
        this.keyType = keyType;
        this.valueType = valueType;
        this.converter = converter;
    }
}
