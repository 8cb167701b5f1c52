/*
 * Immutable carrier of one capture result's AfState, AeState and AwbState; each getter returns
 * exactly what the constructor received.
 */
package unnamed;

/** The 3A states a capture's result reported. */
public final class CaptureMetadata {
    public final AfState afState;
    public final AeState aeState;
    public final AwbState awbState;

    public CaptureMetadata(AfState afState, AeState aeState, AwbState awbState) {
        this.afState = afState;
        this.aeState = aeState;
        this.awbState = awbState;
    }

    public AfState getAfState() {
        return afState;
    }

    public AeState getAeState() {
        return aeState;
    }

    public AwbState getAwbState() {
        return awbState;
    }
}
