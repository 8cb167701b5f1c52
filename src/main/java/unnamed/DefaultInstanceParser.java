package unnamed;

/**
 * The parser generated messages create once and cache; parsing itself goes through
 * GeneratedMessageLite.parsePartialFrom, which knows the message type.
 */
public final class DefaultInstanceParser implements Parser {
}
