package unnamed;

public abstract class ResultCallback {
    public abstract void onFailure(Throwable throwable);

    public abstract void onSuccess(ConfigBuilder result);
}
