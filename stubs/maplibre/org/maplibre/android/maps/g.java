// Stand-in for the MapLibre Android SDK's render request (obfuscated here as
// org.maplibre.android.maps.g) that a renderer view runs on its own thread: the stand-in only
// counts the frame, as it draws nothing.
package org.maplibre.android.maps;

public final class g implements Runnable {
  private final i view;

  public g(i view) {
    this.view = view;
  }

  @Override
  public void run() {
    view.frames++;
  }
}
