package unnamed;

import java.io.IOException;

/**
 * Decodes one kind of image source into a resource; handles tells whether it takes the source.
 */
public interface SourceDecoder {
    DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException;

    boolean handles(Object source, DecodeOptions options);
}
