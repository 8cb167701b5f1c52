/*
 * Single factory call that turns a session, headers and options into a Response.
 */
package unnamed;

import java.util.Map;

public interface RequestFactory {
  /**
   * The headers map is raw, so its key and value types go unchecked.
   */
  Response create(
    CameraSessionApi r,
    Map headers,
    RequestOptions options
  );
}
