package io.flutter.plugin.platform;

/**
 * Stand-in for a part of the Flutter embedding's platform-view package, under the shrunk name the
 * code uses; the embedding is not here. RunnableTask kind 14 posts e(false) to it.
 */
public interface c {
  void e(boolean flag);
}
