package unnamed;

import java.util.List;

/**
 * OkHttp's interceptor chain: request is the request at this point of the chain; proceed hands a
 * request on to the next interceptor, whose response comes back. The last interceptor of the list
 * makes the call itself.
 */
public final class RealInterceptorChain {
    public final List<Interceptor> interceptors;
    public final int index;
    public final CameraCaptureNode request;

    public RealInterceptorChain(List<Interceptor> interceptors, int index, CameraCaptureNode request) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
    }

    public final InterceptedResponse proceed(CameraCaptureNode request) {
        if (index >= interceptors.size()) {
            throw new IllegalStateException("No interceptor left to make the call");
        }
        return interceptors.get(index).intercept(new RealInterceptorChain(interceptors, index + 1, request));
    }
}
