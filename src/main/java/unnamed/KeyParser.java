package unnamed;

/**
 * Registration of a key parser for the serializations of one type URL.
 */
public class KeyParser {
    public final KeyType typeUrl;
    public final ProtoToKey function;

    public KeyParser(KeyType typeUrl, ProtoToKey function) {
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
