// Stand-in for Firebase datatransport's TransportBackendDiscovery (not served from Maven Central):
// a service that is never bound; its manifest meta-data names the transport backends.
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
