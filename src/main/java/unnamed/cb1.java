package unnamed;

/** OkHttp's Interceptor: sees a call's request through the chain and returns its response. */
public interface cb1 {
    rf2 a(ec2 chain);
}
