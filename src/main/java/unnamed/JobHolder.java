package unnamed;

/** Holds the job currently running for its owner; the job's completion handler clears it. */
public final class JobHolder {
    public Object job;
}
