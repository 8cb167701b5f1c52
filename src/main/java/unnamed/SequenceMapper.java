package unnamed;

/** Kotlin's Function1 as a sequence's next-item function: invoke is Converter's convert. */
public interface SequenceMapper extends Converter {
    default Object invoke(Object value) {
        return convert(value);
    }
}
