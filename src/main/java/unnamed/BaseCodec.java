package unnamed;

/**
 * Base type of codecs; ExtendedCodec widens it.
 */
public interface BaseCodec {
}
