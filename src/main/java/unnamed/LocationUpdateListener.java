/*
 * Serves as a location listener with two behaviours fixed by `kind` at construction. In mode 0 it
 * answers one pending plugin request held in `holder`: each fix is checked for permission, finite
 * in-range values, request token and timing, and the request is completed at most once with a
 * sample map or an error code. In mode 1 it keeps the best fix seen so far in `holder` and reports
 * that fix to the callback on every update. Provider events end a mode-0 request only when no
 * provider is left enabled, while mode 1 just logs them.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.Map;

public final class LocationUpdateListener implements LocationListener {
    /**
     * Chooses the branch in every callback: 0 for the plugin request, any other value for the
     * best-fix tracker.
     */
    public final int kind;

    public final Object target;

    /**
     * Mutable because mode 1 replaces it with each better fix, while mode 0 keeps the request node
     * here.
     */
    public Object holder;

    public LocationUpdateListener(
        LocationPlugin plugin,
        CameraCaptureNode node
    ) {
        kind = 0;
        target = plugin;
        holder = node;
    }
    
    /**
     * Leaves `holder` null, so the first fix is compared against null.
     */
    public LocationUpdateListener(TaskCallback taskCallback) {
        kind = 1;
        target = taskCallback;
    }
    
    private final void handleStatusUpdate(
        String provider,
        int statusCode,
        Bundle extras
    ) {
        
    }

    @Override
    public final void onLocationChanged(Location location) {
        switch (kind) {
            case 0:
            {
                LocationPlugin plugin = (LocationPlugin) target;
                CameraCaptureNode node =
                    (CameraCaptureNode) holder;
        
                // The token is read before the active check so the sample can be matched to the
                // current request.
                String requestToken = (String) node.first;
                if (!plugin.checkActive(node)) {
                    return;
                }
        
                // 回调时重新校验权限
                if (!plugin.hasLocationPermission()) {
                    plugin.finishWithError(node, "permissionDenied");
                    return;
                }
        
                // 坐标必须是有限值且在合法范围内（NaN 也会被跳过）
                if (!(Math.abs(location.getLatitude()) <= Double.MAX_VALUE)) {
                    return;
                }
        
                if (!(-90.0 <= location.getLatitude() && location.getLatitude() <= 90.0)) {
                    return;
                }
        
                if (!(Math.abs(location.getLongitude()) <= Double.MAX_VALUE)) {
                    return;
                }
        
                if (!(-180.0 <= location.getLongitude() && location.getLongitude() <= 180.0)) {
                    return;
                }
        
                // 不合理样本直接跳过
                if (!location.hasAccuracy() || !(Math.abs(location.getAccuracy()) <= Float.MAX_VALUE)) {
                    return;
                }
        
                if (!(0.0f <= location.getAccuracy() && location.getAccuracy() <= 100000.0f)) {
                    return;
                }
        
                // A fix with a zero or negative timestamp, or one beyond this fixed upper bound,
                // is dropped without completing the request.
                if (location.getTime() <= 0L || location.getTime() > 8_640_000_000_000_000L) {
                    return;
                }
        
                // 样本必须属于当前请求，且时间落在请求开始到当前时刻之间
                long elapsedRealtimeNanos = location.getElapsedRealtimeNanos();
                // Compares the fix's elapsed-realtime stamp with the request start and the current
                // clock reading, so a cached fix taken before the request began, or a stamp in the
                // future, is ignored and the request keeps waiting.
                if (!plugin.state.isCurrent(requestToken)
                        || elapsedRealtimeNanos < plugin.state.startNanos
                        || elapsedRealtimeNanos > ((Number) NanoClock.INSTANCE.now()).longValue()) {
                    return;
                }
        
                // `isApproximate` is true whenever fine location is not granted, so a coarse-only
                // grant marks the sample.
                Map<String, Object> sample = MapBuilder.build(new KeyValue[]{new KeyValue("requestToken", requestToken), new KeyValue("latitude", Double.valueOf(location.getLatitude())), new KeyValue("longitude", Double.valueOf(location.getLongitude())), new KeyValue("accuracyMeters", Double.valueOf(location.getAccuracy())), new KeyValue("sampledAtMs", Long.valueOf(location.getTime())), new KeyValue("isApproximate", Boolean.valueOf(!(PermissionCompat.checkSelfPermission(plugin.activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED)))});
                // The request is answered only when `release` returns true, which keeps a second
                // fix from replying again.
                if (plugin.release(node)) {
                    ((MethodResult) node.second).success(sample);
                }
                return;
            }
            default:
            {
                // The stored fix is replaced only by a better one, yet the callback still fires,
                // so a worse fix re-reports the previous best.
                if (LocationUtils.isBetterLocation(
                    location,
                    (Location) holder
                )) {
                    holder = location;
                }
        
                TaskCallback callback =
                    (TaskCallback) target;
                if (callback != null) {
                    callback.onResult(LocationMapper.toResult((Location) holder));
                }
                return;
            }
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        switch (kind) {
            case 0:
            {
                LocationPlugin plugin = (LocationPlugin) target;
                CameraCaptureNode node =
                    (CameraCaptureNode) holder;
                
                if (!plugin.checkActive(node)) {
                    return;
                }
                try {
                    // 只有在所有 provider 都关闭时才立即失败
                    if (plugin.getEnabledProviders().isEmpty()) {
                        plugin.finishWithError(node, "locationDisabled");
                    }
                } catch (RuntimeException e) {
                    plugin.finishWithError(node, "locationDisabled");
                }
                return;
            }
        default:
        {
            Diagnostics.instance.getClass();
            DiagnosticsLog.log(new Object[0]);
            return;
        }
        }
    }

    @Override
    public final void onProviderEnabled(String provider) {
        switch (kind) {
            case 0:
            {
                // Enabling a provider needs no action for a pending request.
                return;
            }
            default:
            {
                Diagnostics.instance.getClass();
                DiagnosticsLog.log(new Object[0]);
                return;
            }
        }
    }

    @Override
    public final void onStatusChanged(
        String provider,
        int statusCode,
        Bundle extras
    ) {
        switch (kind) {
            // Status changes are ignored in mode 0.
            case 0:
            {
                
                break;
            }
        default:
        {
            Diagnostics.instance.getClass();
            DiagnosticsLog.log(new Object[0]);
            break;
        }
        }
    }
}
