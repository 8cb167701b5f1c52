// Stand-in for the MapLibre Android SDK's tap gesture listener under the name the app gives it:
// it acts on the map's gesture controller.
package unnamed;

public final class GestureDelegate implements GestureCallback {
  public final ZoomController controller;

  public GestureDelegate(ZoomController controller) {
    this.controller = controller;
  }
}
