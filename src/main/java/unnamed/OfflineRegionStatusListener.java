/*
 * Answers a method-channel call with an offline region's download status, sent as a JSON string of
 * the two counts, the completed size, a completion flag and a percentage, or reports the error
 * under the code GetRegionStatusError.
 */
package unnamed;

import java.util.HashMap;

import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionStatus;

public final class OfflineRegionStatusListener implements OfflineRegion.OfflineRegionStatusCallback {
public final MethodChannelResult result;

public OfflineRegionStatusListener(MethodChannelResult methodChannelResult) {
this.result = methodChannelResult;
}

@Override
public final void onError(String message) {
this.result.error("GetRegionStatusError", message, null);
}

@Override
public final void onStatus(OfflineRegionStatus offlineRegionStatus) {
long completed = offlineRegionStatus.a;
long required = offlineRegionStatus.c;
long completedSize = offlineRegionStatus.b;
boolean complete = completed >= required;
// With 50 of 200 done the progress is 25.0. A required count of 0 gives 0.0 instead of dividing by
// zero, and isComplete is then true.
double progress = required > 0 ? (completed * 100.0d) / required : 0.0d;
HashMap hashMap = new HashMap();
hashMap.put("completedResourceCount", Long.valueOf(completed));
hashMap.put("requiredResourceCount", Long.valueOf(required));
hashMap.put("completedResourceSize", Long.valueOf(completedSize));
hashMap.put("isComplete", Boolean.valueOf(complete));
hashMap.put("downloadProgress", Double.valueOf(progress));
this.result.success(new JsonEncoder().toJson(hashMap));
}
}
