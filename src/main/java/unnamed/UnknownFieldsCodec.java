package unnamed;

/**
 * How a runtime keeps the fields that a message's schema does not know. The lite messages here
 * drop such fields while parsing, so there is nothing of theirs to freeze.
 */
public class UnknownFieldsCodec {
}
