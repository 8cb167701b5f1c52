package unnamed;

/** OkHttp's Interceptor: sees a call's request through the chain and returns its response. */
public interface Interceptor {
    InterceptedResponse intercept(RealInterceptorChain chain);
}
