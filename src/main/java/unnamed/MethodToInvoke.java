package unnamed;

/**
 * The operations a generated lite message answers through its single dispatch method. The order
 * is fixed: the int form of the dispatch numbers these from 1 (ordinal + 1).
 */
public enum MethodToInvoke {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
}
