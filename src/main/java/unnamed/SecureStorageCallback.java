package unnamed;

/** flutter_secure_storage's callback for a migration step: success, or the exception that ended it. */
public interface SecureStorageCallback {
    void onSuccess(Object result);

    void onError(Exception e);
}
