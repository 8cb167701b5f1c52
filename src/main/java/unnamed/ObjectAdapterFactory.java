package unnamed;

/**
 * Gson's factory of the adapter for declared type Object (kind 1): it reads any JSON value into
 * maps, lists, strings, booleans and numbers of the given strategy. Other types get null.
 */
public final class ObjectAdapterFactory implements TypeAdapterFactory {
    public final int kind;
    public final NumberStrategy numberType;

    public ObjectAdapterFactory(int kind, NumberStrategy numberType) {
        this.kind = kind;
        this.numberType = numberType;
    }

    @Override
    public final TypeAdapter create(TypeRegistry gson, TypeWrapper type) {
        if (type.rawType == Object.class) {
            return new JsonElementAdapter(gson, numberType);
        }
        return null;
    }
}
