package unnamed;

/** Guava's AsyncFunction: turns a future's value into another future. */
public interface AsyncTransform {
    ListenableResult apply(Object input) throws Exception;
}
