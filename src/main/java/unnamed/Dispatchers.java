package unnamed;

/** The default context of a channel flow: the empty context (qk0.X). */
public interface Dispatchers extends q80 {
    qk0 INSTANCE = qk0.X;
}
