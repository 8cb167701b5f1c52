// Stand-in for the MapLibre Flutter plugin's pending snapshot under the name the app gives it:
// the map that takes it and the Dart call it answers.
package unnamed;

public final class SnapshotRequest {
  public final MapHost map;
  public final MethodChannelResult result;

  public SnapshotRequest(MapHost map, MethodChannelResult result) {
    this.map = map;
    this.result = result;
  }
}
