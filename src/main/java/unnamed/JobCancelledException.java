/*
 * Reports a cancelled job and carries that job for toString; the job field is transient, so it is
 * dropped if the exception is serialized.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** kotlinx's JobCancellationException: a job was cancelled; it names the job. */
public final class JobCancelledException extends CancellationException {
    public final transient Object job;

    public JobCancelledException(String message, Throwable cause, Object job) {
        super(message);
        this.job = job;
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public String toString() {
        return super.toString() + "; job=" + job;
    }
}
