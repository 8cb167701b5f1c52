package unnamed;

/**
 * A pending offline-region request of the MapLibre plugin, as ResumeRegionCallback answers it:
 * action 0 resumes the region's download; any other is an action the region can no longer take.
 */
public final class RegionRequest {
    public final int action;
    public final MethodResult result;

    public RegionRequest(int action, MethodResult result) {
        this.action = action;
        this.result = result;
    }
}
