package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Fails a pending call with the status that ended it; the message is "code: message".
 */
public final class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }
}
