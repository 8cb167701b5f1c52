package unnamed;

/** The manager that MultiHandler type 12 holds. */
public interface ImageEncoderConfig {
}
