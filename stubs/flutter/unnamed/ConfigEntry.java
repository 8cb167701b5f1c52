package unnamed;

import android.util.DisplayMetrics;

/**
 * Stand-in for the Flutter embedding's SettingsChannel.ConfigurationQueue.SentConfiguration: one
 * settings message sent to Dart, by generation, with the display metrics it was sent for; it
 * leaves the queue when Dart replies.
 */
public final class ConfigEntry {
  public final int generation;
  public final DisplayMetrics displayMetrics;

  public ConfigEntry(int generation, DisplayMetrics displayMetrics) {
    this.generation = generation;
    this.displayMetrics = displayMetrics;
  }
}
