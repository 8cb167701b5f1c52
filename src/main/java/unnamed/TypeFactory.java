package unnamed;

/** Makes the type a named entry decodes to (MultiHandler type 7). */
public interface TypeFactory {
}
