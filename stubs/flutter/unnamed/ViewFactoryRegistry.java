package unnamed;

import java.util.HashMap;

/** Stand-in for the Flutter embedding's PlatformViewRegistry: view factories by view type. */
public final class ViewFactoryRegistry {
  public final HashMap factories = new HashMap();
}
