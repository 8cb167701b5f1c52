/*
 * Forwards stop, start and pause callbacks to every listener in the set, each of which is cast to
 * LifecycleTarget.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleTarget {
  /**
   * Backed by a WeakHashMap, so the set holds its listeners weakly, and a listener with no other
   * strong reference can drop out after garbage collection.
   */
  public final Set listeners = Collections.newSetFromMap(new WeakHashMap<>());

  @Override
  public final void onStop() {
    // Loops over the list returned by SetSnapshots.toList rather than over the live set; an
    // element that is not a LifecycleTarget throws ClassCastException.
    ArrayList list = SetSnapshots.toList(listeners);
    int size = list.size();
    int i = 0;
    while (i < size) {
      Object listener = list.get(i);
      i++;
      ((LifecycleTarget) listener).onStop();
    }
  }

  @Override
  public final void onStart() {
    ArrayList list = SetSnapshots.toList(listeners);
    int size = list.size();
    int i = 0;
    while (i < size) {
      Object listener = list.get(i);
      i++;
      ((LifecycleTarget) listener).onStart();
    }
  }

  @Override
  public final void onPause() {
    ArrayList list = SetSnapshots.toList(listeners);
    int size = list.size();
    int i = 0;
    while (i < size) {
      Object listener = list.get(i);
      i++;
      ((LifecycleTarget) listener).onPause();
    }
  }
}
