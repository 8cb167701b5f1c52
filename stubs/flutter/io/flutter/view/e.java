package io.flutter.view;

import android.content.ContentResolver;

/**
 * Stand-in for the Flutter embedding's accessibility bridge, under the shrunk name the code uses;
 * f is the content resolver the bridge reads system settings from.
 */
public final class e {
  public final ContentResolver f;

  public e(ContentResolver f) {
    this.f = f;
  }
}
