/*
 * Holds the Throwable of a failed result; equality compares the exceptions through
 * Intrinsics.areEqual, and the hash and text come from the exception.
 */
package unnamed;

import java.io.Serializable;

/** Kotlin's Result.Failure: a failed result, as stored in place of the value. */
public class ResultFailure implements Serializable {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResultFailure && Intrinsics.areEqual(exception, ((ResultFailure) other).exception);
    }

    @Override
    public int hashCode() {
        // Reads exception directly, so hashing needs a non-null exception.
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ')';
    }
}
