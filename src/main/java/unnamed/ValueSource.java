package unnamed;

/** SequenceSource (Kotlin's Function0) under the name its get() callers give it. */
public interface ValueSource extends SequenceSource {}
