package unnamed;

/** Encoder under another name that the encoder classes implement. */
public interface ObjectEncoder extends Encoder {
}
