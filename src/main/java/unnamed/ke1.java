package unnamed;

/**
 * Registration of a key parser for the serializations of one type URL.
 */
public class ke1 {
    public final KeyType typeUrl;
    public final ProtoToKey function;

    public ke1(KeyType typeUrl, ProtoToKey function) {
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
