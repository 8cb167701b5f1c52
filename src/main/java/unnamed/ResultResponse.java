package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Result of a Play services location call; callbacks pass its status on.
 */
public final class ResultResponse {
    public final Status status;

    public ResultResponse(Status status) {
        this.status = status;
    }
}
