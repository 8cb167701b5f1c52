package unnamed;

/** The failure that CommonUtils.postMessage hands to a job: just its text. */
public final class ErrorMessage extends Exception {
    public ErrorMessage(String message) {
        super(message);
    }
}
