// Stand-in for the MapLibre Android SDK's OfflineManager.FileSourceCallback under the name the app
// gives it where R8 merged the SDK's callbacks into the app's classes.
package unnamed;

public interface SuccessCallback {
  void onSuccess();

  void onError(String error);
}
