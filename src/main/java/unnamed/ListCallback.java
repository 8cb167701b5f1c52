package unnamed;

import java.util.List;

/** Told the list a call produced, or the error it failed with; only one of the two is called. */
public interface ListCallback {
    void onSuccess(List list);

    void onError(Throwable error);
}
