package unnamed;

/**
 * Makes the adapter for a type it supports, and returns null for every other type.
 */
public interface TypeAdapterFactory {
    TypeAdapter create(TypeRegistry gson, TypeWrapper type);
}
