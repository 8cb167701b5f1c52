package unnamed;

import android.os.Bundle;

public interface ResultListener {

    void onResult(Bundle result);

    void onError(int reason);
}
