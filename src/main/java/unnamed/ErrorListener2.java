package unnamed;

public interface ErrorListener2 extends Lifecycle {
	public void onError(Throwable error);
}
