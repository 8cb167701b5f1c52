package unnamed;

/** Hands an error on to the method call result it holds (DispatchTask kind 5). */
public final class ResultRelay {
    public final MethodResult result;

    public ResultRelay(MethodResult result) {
        this.result = result;
    }
}
