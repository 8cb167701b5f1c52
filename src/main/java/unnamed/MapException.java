package unnamed;

import android.os.Parcel;

/**
 * Runtime exception raised for map and parcel errors.
 */
public class MapException extends RuntimeException {
  /**
   * Creates a new {@code MapException} that reports the parcel position and size.
   *
   * @param message The message describing the error.
   * @param parcel  The parcel that was being read at the time of the error.
   */
  public MapException(String message, Parcel parcel) {
    super(buildMessage(message, parcel));
  }

  /**
   * Creates a new {@code MapException}; type 13 keeps the message as it is.
   *
   * @param message The message describing the error.
   * @param type    The kind of error.
   */
  public MapException(String message, int type) {
    // Any type other than 13 gets the prefix. For example, type 5 with "bad key" yields the prefix
    // followed by "bad key". In both branches the message must be non-null.
    super(type == 13
        ? message.toString()
        : "Map detected an error that would fail silently otherwise: ".concat(message));
  }

  /**
   * Creates a new {@code MapException}.
   *
   * @param message The message describing the error.
   */
  public MapException(String message) {
    super(message);
  }

  /**
   * Creates a new {@code MapException}.
   *
   * @param message The message describing the error.
   * @param cause   A {@link Throwable} identifying the underlying error.
   */
  public MapException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * Creates a new {@code MapException}.
   *
   * @param cause A {@link Throwable} identifying the underlying error.
   */
  public MapException(Throwable cause) {
    super(cause);
  }

  public MapException() {
    // Default message, used when the map view is created before library initialization.
    super("\nUsing MapView requires calling MapLibre.getInstance(Context context, String apiKey, WellKnownTileServer wellKnownTileServer) before inflating or creating the view.");
  }

  /**
   * The type is ignored, and the exception carries no message and no cause.
   */
  public MapException(int type) {
  }

  /**
   * Used to generate and format a MapException message.
   *
   * @param message The message describing the error.
   * @param parcel  The parcel that was being read at the time of the error.
   * @return The formatted MapException message.
   */
  private static String buildMessage(String message, Parcel parcel) {
    // Position and size are read at construction. For example, "Bad entry" with pos 12 and size 48
    // gives "Bad entry Parcel: pos=12 size=48".
    int pos = parcel.dataPosition();
    int size = parcel.dataSize();

    StringBuilder sb = new StringBuilder();
    sb.append(message);
    sb.append(" Parcel: pos=");
    sb.append(pos);
    sb.append(" size=");
    sb.append(size);
    return sb.toString();
  }
}
