package unnamed;

import java.io.IOException;

/**
 * Reading a JSON value failed.
 */
public final class JsonReadException extends IOException {
}
