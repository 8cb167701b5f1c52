package unnamed;

/**
 * Registration of a parameters parser for the serializations of one type URL.
 */
public class k32 {
    public final KeyType typeUrl;
    public final ProtoToParameters function;

    public k32(KeyType typeUrl, ProtoToParameters function) {
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
