package unnamed;

/** datatransport's runtime component: the provider of the one CctTransportRegistry. */
public final class Component {
    public final ComponentProvider registry;

    public Component(ComponentProvider registry) {
        this.registry = registry;
    }
}
