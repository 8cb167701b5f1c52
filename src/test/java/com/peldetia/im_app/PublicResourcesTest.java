package com.peldetia.im_app;

import static com.peldetia.im_app.DartPlayer.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * com.peldetia/public_resources. Its transport is the platform's HttpEngine, whose native part
 * Robolectric lacks, so a valid start answers unavailable here; what is tested is what the channel
 * decides before it needs the transport.
 */
@RunWith(RobolectricTestRunner.class)
public final class PublicResourcesTest {
  private static final String CHANNEL = "com.peldetia/public_resources";

  @Test
  public void supportedOnThisSdkAndStartNeedsTheTransport() {
    DartPlayer player = new DartPlayer();
    assertEquals(true, player.call(CHANNEL, "isSupported", null).result);
    assertEquals("unavailable", player.call(CHANNEL, "start",
        args("id", 1, "url", "https://127.0.0.1:8443/theme.json", "headers", args("accept", "application/json"))).error.code);
  }

  @Test
  public void requestIdsAndUnknownRequests() {
    DartPlayer player = new DartPlayer();
    // Ids run from 1 to 2^53 - 1.
    assertEquals("invalid", player.call(CHANNEL, "start", args("id", 0, "url", "https://127.0.0.1/", "headers", args())).error.code);
    assertEquals("invalid", player.call(CHANNEL, "read", args("id", 1L << 53)).error.code);
    assertEquals("invalid", player.call(CHANNEL, "cancel", args("id", "1")).error.code);
    assertEquals("invalid", player.call(CHANNEL, "read", null).error.code);
    // Before any start there is no transport: a read names an unknown request, a cancel is a no-op.
    assertEquals("invalid", player.call(CHANNEL, "read", args("id", 1)).error.code);
    assertNull(player.call(CHANNEL, "cancel", args("id", (1L << 53) - 1)).error);
  }
}
