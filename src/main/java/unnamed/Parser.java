package unnamed;

/** A message type's parser, as handed out by GET_PARSER. */
public interface Parser extends ShadedParser {
}
