package unnamed;

/**
 * A camera surface request as it is handed to an EventCallback (CameraX's SurfaceRequest role):
 * the consumer provides the surface that frames are drawn into.
 */
public class CallEvent {
}
