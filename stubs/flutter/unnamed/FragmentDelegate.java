package unnamed;

/**
 * Stand-in for the Flutter embedding's activity-and-fragment delegate as the fragment's back
 * handling names it: the engine, and the check that the delegate is still alive. HostDelegate is
 * the delegate the fragment makes.
 */
public abstract class FragmentDelegate {
  public EngineBinding engine;

  /** Throws once the delegate was released. */
  public abstract void ensureAttached();
}
