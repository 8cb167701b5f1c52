/*
 * Sends each message-type lookup to the factories array in order. The first factory whose supports
 * check accepts a type answers both supports and codecFor.
 */
package unnamed;

/**
 * Composite factory that looks internally into other factories.
 */
public final class CompositeFactory implements MessageFactory {
    /**
     * Must be assigned before either method runs, because iterating a null array throws. Its order
     * decides which factory wins when several support the same type.
     */
    public MessageFactory[] factories;

    @Override
    public boolean supports(Class type) {
        for (MessageFactory factory : factories) {
            if (factory.supports(type)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public MessageCodec codecFor(Class type) {
        for (MessageFactory factory : factories) {
            if (factory.supports(type)) {
                return factory.codecFor(type);
            }
        }
        // With no matching factory, the type name is passed to ErrorLog.error and null is
        // returned.
        ErrorLog.error("No factory is available for message type: " + type.getName());
        return null;
    }
}
