package unnamed;

/**
 * A target that a load delivers a resource into: it reports its size, keeps the request that
 * fills it, and follows the lifecycle of the load and of its owner.
 */
public interface LoadTarget {
    LoadRequest getRequest();

    void setRequest(LoadRequest request);

    void getSize(SizeCallback callback);

    void onLoadStarted();

    void onResourceReady(Object resource);

    void onLoadCleared();

    void onStart();

    void onStop();

    void onDestroy();
}
