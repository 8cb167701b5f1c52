package unnamed;

import android.os.Bundle;

public interface ResultListener {

    void onResult(Bundle result);

    // ExecutorProbeRunnable answers whether its executor took the probe.
    void onResult(Boolean accepted);

    void onError(int reason);
}
