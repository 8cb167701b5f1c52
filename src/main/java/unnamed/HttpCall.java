package unnamed;

import java.io.IOException;

/**
 * OkHttp's RealCall as its exchange (an Editor) sees it: the event listener, the call timeout, the
 * current exchange and which of its bodies are open.
 */
public final class HttpCall {
    public final Object eventListener;
    public final CallTimeout timeout = new CallTimeout();
    public Editor exchange;
    public boolean timeoutEarlyExit;
    public boolean requestBodyOpen;
    public boolean responseBodyOpen;
    public boolean released;
    public boolean upgradeExpected;

    public HttpCall(Object eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * A body of the exchange is done: the request side if either of the first two flags is set, the
     * response side if either of the last two is. Once both bodies are done the call no longer has
     * an exchange. The failure, if any, is handed back.
     */
    public IOException messageDone(Editor exchange, boolean requestDone, boolean requestEnded, boolean responseEnded,
            boolean responseDone, IOException e) {
        if (exchange != this.exchange) {
            return e;
        }
        boolean request = requestDone || requestEnded;
        boolean response = responseEnded || responseDone;
        synchronized (this) {
            if (request && requestBodyOpen || response && responseBodyOpen) {
                if (request) {
                    requestBodyOpen = false;
                }
                if (response) {
                    responseBodyOpen = false;
                }
                if (!requestBodyOpen && !responseBodyOpen) {
                    this.exchange = null;
                }
            }
        }
        return e;
    }
}
