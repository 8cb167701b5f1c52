package unnamed;

/** The dispatcher a coroutine gets when its context names none. */
public abstract class DispatcherRegistry {
    public static final SharedPoolDispatcher DEFAULT = new SharedPoolDispatcher();
}
