// Stand-in for Glide's com.bumptech.glide.load.ImageHeaderParser (Glide ships only as an AAR):
// the image types and the two header probes that the project's decoders call.
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    enum ImageType {
        JPEG,
        RAW,
        PNG,
        ANIMATED_WEBP,
        ANIMATED_AVIF,
        UNKNOWN
    }

    ImageType getType(InputStream is) throws IOException;

    ImageType getType(ByteBuffer byteBuffer) throws IOException;
}
