package unnamed;

/** Finds the message info of a message class. */
public interface MessageInfoLookup {
    RawSchemaInfo infoFor(Class type);
}
