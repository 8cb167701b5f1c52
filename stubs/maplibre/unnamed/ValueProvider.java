// Stand-in for the MapLibre Android SDK's Expression.ValueExpression under the name the app gives
// it: an expression that stands for a plain value.
package unnamed;

public interface ValueProvider {
  Object toObject();
}
