package unnamed;

/** datatransport's runtime component: the provider of the one CctTransportRegistry. */
public final class Component {
    public final s92 registry;

    public Component(s92 registry) {
        this.registry = registry;
    }
}
