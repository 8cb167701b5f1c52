package unnamed;

/** androidx's CallbackToFutureAdapter.Resolver: hands its completer out; the answer tags the future. */
public interface FutureResolver {
    Object attachCompleter(FutureCompleter completer);
}
