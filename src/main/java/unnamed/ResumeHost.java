package unnamed;

/** Owner of the suspend call that ResumeState re-enters. */
public interface ResumeHost {
    Object resume(Object input, int first, Object extra, int second, int third, int mask, Continuation continuation);
}
