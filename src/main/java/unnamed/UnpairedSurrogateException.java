/*
 * Builds its message from the start and end indices and a fixed prefix through
 * CommonUtils.concatIntsAndStrings.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
	public UnpairedSurrogateException(int startIndex, int endIndex) {
		super(CommonUtils.concatIntsAndStrings(startIndex, endIndex, "Unpaired surrogate at index ", ""));
	}
}
