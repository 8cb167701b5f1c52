/*
 * Immutable holder for a single torch mode integer; equality, hashing and the text form all depend
 * on that one stored int.
 */
package unnamed;

/**
 * 相机手电模式值。
 */
public final class TorchMode {

    /**
     * Holds the value passed to the constructor.
     */
    public final int interceptorCount;

    public TorchMode(int value) {
        this.interceptorCount = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TorchMode) {
            TorchMode torchMode = (TorchMode) other;
            return this.interceptorCount == torchMode.interceptorCount;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(interceptorCount);
    }

    @Override
    public final String toString() {
        return "TorchMode(value=" + interceptorCount + ")";
    }
}
