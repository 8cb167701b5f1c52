/*
 * Handles the result of listing offline map regions by finding the region whose c field equals
 * regionId. Depending on the request's action, it either calls c(0) on that region and reports
 * success, or reports a resume error through the request's result. A listing failure or a missing
 * region is reported through this callback's own result with errorCode.
 */
package unnamed;

import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;

public final class ResumeRegionCallback implements OfflineManager.ListOfflineRegionsCallback {

    public final long regionId;
    public final RegionRequest request;
    public final MethodResult result;
    public final String errorCode;

    public ResumeRegionCallback(long regionId, RegionRequest request, MethodResult result, String errorCode) {
        this.regionId = regionId;
        this.request = request;
        this.result = result;
        this.errorCode = errorCode;
    }

    @Override
    public final void onError(String error) {
        result.error(errorCode, error, null);
    }

    @Override
    public final void onList(OfflineRegion[] offlineRegions) {
        for (OfflineRegion offlineRegion : offlineRegions) {
            if (offlineRegion.c == regionId) {
                // Action 0 succeeds with null and every other action gives ResumeRegionError; both
                // go to the request's result, not this callback's.
                int offset = request.action;
                MethodResult result = request.result;
                switch (offset) {
                    case 0:
                        offlineRegion.c(0);
                        result.success(null);
                        break;
                    default:
                        result.error(
                                "ResumeRegionError",
                                "Region is no longer actively tracked. Please restart the download.",
                                null);
                        break;
                }
                // Only the first matching region is handled.
                return;
            }
        }
        // Reached when the array is empty or no region matches.
        result.error(errorCode, "There is no region with given id", null);
    }
}
