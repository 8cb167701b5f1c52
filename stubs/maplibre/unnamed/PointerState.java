// Stand-in for android-gestures' per-pointer positions under the name the app gives it: where a
// pointer went down and where it is now.
package unnamed;

public final class PointerState {
  public final float startX;
  public final float startY;
  public float currentX;
  public float currentY;

  public PointerState(float x, float y) {
    this.startX = x;
    this.startY = y;
    this.currentX = x;
    this.currentY = y;
  }
}
