package io.flutter.view;

/**
 * Stand-in for the accessibility bridge's listener of a system setting, under the shrunk name the
 * code uses: a(active) is told whether the setting is now in force.
 */
public interface b {
  void a(boolean active);
}
