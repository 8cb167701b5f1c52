package unnamed;

/**
 * Registration of a parameters parser for the serializations of one type URL.
 */
public class ParametersParser {
    public final KeyType typeUrl;
    public final ProtoToParameters function;

    public ParametersParser(KeyType typeUrl, ProtoToParameters function) {
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
