package unnamed;

/** A part that a service container hands out; ConfigProvider is one. */
public interface ServiceComponent {
}
