package android.net.http;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the build step of the platform's HttpEngine.Builder (Cronet) on the Robolectric
 * host: android-all has Cronet's Java part but not its native library, so the real build() fails
 * there. A custom shadow registered in robolectric.properties, so that the tests and ./start both
 * get it; the builder's setters run as they are, and build() gives a JdkHttpEngine.
 */
@Implements(HttpEngine.Builder.class)
public final class ShadowHttpEngineBuilder {
    @Implementation
    protected HttpEngine build() {
        return new JdkHttpEngine();
    }
}
