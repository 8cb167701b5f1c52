package unnamed;

/** Stand-in for the Flutter embedding's PlatformViewsController, which holds the factory registry. */
public final class PlatformViewsController {
  public final ViewFactoryRegistry registry = new ViewFactoryRegistry();
}
