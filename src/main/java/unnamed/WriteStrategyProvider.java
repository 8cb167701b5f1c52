package unnamed;

/** Glide's ResourceEncoder strategy: which form of a resource this encoder writes. */
public interface WriteStrategyProvider {
    WriteStrategy getTransformMode(DecodeOptions options);
}
