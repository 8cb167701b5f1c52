/*
 * Contract for a component that can be stopped and can be given an integer state.
 */
package unnamed;

public interface Stoppable {
  void stop();

  void setState(int state);
}
