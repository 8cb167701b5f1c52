package unnamed;

/** Flow under its obfuscated name; t is collect. */
public interface os0 extends Flow {
    default Object t(FlowCollector collector, Continuation continuation) {
        return collect(collector, continuation);
    }
}
