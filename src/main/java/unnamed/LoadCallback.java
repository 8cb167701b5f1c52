package unnamed;

/** emoji2's MetadataRepoLoaderCallback: told why the emoji font could not be loaded. */
public interface LoadCallback {
    void onFailure(Throwable throwable);
}
