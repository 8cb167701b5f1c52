// Stand-in for a class of the app's WebRTC plugin fork (not in the tree) that the app's merged
// lambdas hand to MethodCallHandlerImpl under this name: the type only.
package unnamed;

public final class TrackInfo {}
