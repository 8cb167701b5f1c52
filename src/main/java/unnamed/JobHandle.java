package unnamed;

/** kotlinx's Job as Job.asListenableFuture uses it: told its completion cause (null when done). */
public interface JobHandle {
    void invokeOnCompletion(KindedFunction handler);
}
