// Stand-in for android-gestures' gesture listener type (the one MapLibre's gesture detectors are
// given) under the name the app gives it.
package unnamed;

public interface GestureCallback {
}
