// Stand-in for libwebrtc's org.webrtc.EglRenderer (a GL renderer, not rebuilt). Names are the R8
// ones the app's merged lambdas call. It renders nothing and keeps no listeners, so removing one
// only wakes the caller waiting for the removal.
package org.webrtc;

import java.util.concurrent.CountDownLatch;

public final class EglRenderer {
    public interface FrameListener {}

    public interface RenderListener {}

    public static void f(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        latch.countDown();
    }

    public static void b(EglRenderer renderer, CountDownLatch latch, RenderListener listener) {
        latch.countDown();
    }
}
