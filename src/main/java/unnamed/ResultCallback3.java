package unnamed;

public interface ResultCallback3 {
	public void onSuccess(Object value);

	public void onFailure(Throwable error) throws Exception;
}
