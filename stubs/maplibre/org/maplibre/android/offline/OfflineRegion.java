// Stand-in for the MapLibre Android SDK's org.maplibre.android.offline.OfflineRegion: one offline
// region as OfflineManager lists it from mbgl-offline.db. Names are the obfuscated ones the app
// calls; the stand-in downloads nothing.
package org.maplibre.android.offline;

import org.maplibre.android.storage.FileSource;

public final class OfflineRegion {
  /** The file source that the SDK keeps active while one of the region's requests runs. */
  public final FileSource b;
  /** The region's id in the database. */
  public final long c;
  /** Set while a delete runs; a failed delete clears it. */
  public boolean d;
  /** The region's metadata, as last stored. */
  public byte[] f;
  /** STATE_INACTIVE (0) or STATE_ACTIVE (1). */
  public int state;

  public OfflineRegion(FileSource fileSource, long id, byte[] metadata) {
    this.b = fileSource;
    this.c = id;
    this.f = metadata;
  }

  /** setDownloadState: the stand-in has no download to start or stop, so it keeps the state. */
  public void c(int state) {
    this.state = state;
  }

  /** The SDK frees the native peer here; the stand-in has none. Public as the app calls it. */
  @Override
  @SuppressWarnings("removal")
  public void finalize() {
  }

  public interface OfflineRegionDeleteCallback {
    void onDelete();

    void onError(String error);
  }

  public interface OfflineRegionStatusCallback {
    void onStatus(OfflineRegionStatus status);

    void onError(String error);
  }
}
