package unnamed;

/** HostComponent (the Flutter fragment) under the name its back callback casts its owner to. */
public abstract class FlutterFragmentHost extends HostComponent {}
