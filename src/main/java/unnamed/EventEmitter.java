package unnamed;

import java.util.Map;

/**
 * Sends the service's events of one run to Dart on app.location_sharing, while that run is the
 * manager's active one. A "stopped" event ends the run, so a new start is accepted afterwards.
 */
public final class EventEmitter {
    public final LocationSharingManager manager;
    public final SharingRequest request;

    public EventEmitter(LocationSharingManager manager, SharingRequest request) {
        this.manager = manager;
        this.request = request;
    }

    public final void emit(String event, Map fields) {
        String runToken = this.request.lease.runToken;
        if (!runToken.equals(this.manager.activeRunToken)) {
            return;
        }
        if ("stopped".equals(event)) {
            this.manager.activeRunToken = null;
        }
        EventSink channel = this.manager.pluginBinding;
        if (channel != null) {
            channel.invokeMethod(event, fields, null);
        }
    }
}
