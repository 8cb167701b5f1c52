/*
 * Calls nox/map_storage and app.location_map through a DartPlayer. availableBytes takes a
 * directory path and answers its free space, which here comes from a registered StatFs as
 * available blocks times block size. Paths outside the app's files, non-directories, paths that
 * climb out with .. and non-string values are answered storageUnavailable. With no offline regions
 * hasOfflineRegions answers false, and dispose answers true.
 */
package com.peldetia.im_app;

import static com.peldetia.im_app.DartPlayer.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import unnamed.DartSide;

/** nox/map_storage and app.location_map: free space, offline regions, dispose. */
@RunWith(RobolectricTestRunner.class)
public final class MapStorageTest {
  @Test
  public void freeSpaceOfflineRegionsAndDispose() throws Exception {
    DartPlayer player = new DartPlayer();
    File tiles = new File(player.activity.getFilesDir(), "map_tiles");
    assertTrue(tiles.mkdirs());
    // 4096-byte blocks: 1000 available.
    ShadowStatFs.registerStats(tiles.getCanonicalFile(), 5000, 2000, 1000);
    DartSide.Reply free = player.call("nox/map_storage", "availableBytes", args("path", tiles.getPath()));
    assertEquals(free.toString(), 1000L * 4096, ((Number) free.result).longValue());
    DartSide.Reply regions = player.call("nox/map_storage", "hasOfflineRegions", null);
    assertEquals(regions.toString(), false, regions.result);
    assertEquals(true, player.call("app.location_map", "dispose", null).result);
  }

  @Test
  public void pathsOutsideTheAppsStorageAreRefused() throws Exception {
    DartPlayer player = new DartPlayer();
    File outside = File.createTempFile("outside", "").getParentFile();
    assertEquals("storageUnavailable", player.call("nox/map_storage", "availableBytes", args("path", outside.getPath())).error.code);
    File notADirectory = new File(player.activity.getFilesDir(), "file.bin");
    assertTrue(notADirectory.createNewFile());
    assertEquals("storageUnavailable", player.call("nox/map_storage", "availableBytes", args("path", notADirectory.getPath())).error.code);
    // Starts inside the files directory but resolves three levels above it, outside the app's
    // storage.
    File escape = new File(player.activity.getFilesDir(), "../../..");
    assertEquals("storageUnavailable", player.call("nox/map_storage", "availableBytes", args("path", escape.getPath())).error.code);
    // An integer in place of the path string.
    assertEquals("storageUnavailable", player.call("nox/map_storage", "availableBytes", args("path", 5)).error.code);
  }
}
