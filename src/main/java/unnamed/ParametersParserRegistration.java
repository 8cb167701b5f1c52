package unnamed;

/**
 * Registration of a parameters parser for the serializations of one type URL.
 */
public class ParametersParserRegistration {
    public final KeyType typeUrl;
    public final ProtoToParameters function;

    public ParametersParserRegistration(KeyType typeUrl, ProtoToParameters function) {
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
