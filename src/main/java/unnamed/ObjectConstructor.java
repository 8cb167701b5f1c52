package unnamed;

/** Gson's ObjectConstructor: makes a new instance of the type it was built for. */
public interface ObjectConstructor {
    Object createInstance();
}
