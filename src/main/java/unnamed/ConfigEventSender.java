package unnamed;

/**
 * The sender that a ConfigEvent names beside its configuration.
 */
public class ConfigEventSender {
    public SurfaceSlotSession session;
}
