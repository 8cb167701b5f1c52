package unnamed;

import java.util.List;

/**
 * OkHttp's interceptor chain: e is the request at this point of the chain; b hands a request on
 * to the next interceptor, whose response comes back. The last interceptor of the list makes the
 * call itself.
 */
public final class ec2 {
    public final List<cb1> interceptors;
    public final int index;
    public final CameraCaptureNode e;

    public ec2(List<cb1> interceptors, int index, CameraCaptureNode request) {
        this.interceptors = interceptors;
        this.index = index;
        this.e = request;
    }

    public final rf2 b(CameraCaptureNode request) {
        if (index >= interceptors.size()) {
            throw new IllegalStateException("No interceptor left to make the call");
        }
        return interceptors.get(index).a(new ec2(interceptors, index + 1, request));
    }
}
