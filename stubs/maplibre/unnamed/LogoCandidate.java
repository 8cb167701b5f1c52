// Stand-in for the MapLibre Android SDK's snapshot overlay choices under the name the app gives
// them: which logo and attribution layout to try (0-6).
package unnamed;

public final class LogoCandidate {
  public final int kind;

  public LogoCandidate(int kind) {
    this.kind = kind;
  }
}
