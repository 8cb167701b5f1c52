package unnamed;

/**
 * The sender that a ConfigEvent names beside its configuration.
 */
public class CameraController2 {
    public SurfaceSlotSession session;
}
