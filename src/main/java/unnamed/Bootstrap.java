package unnamed;

import java.util.concurrent.Executor;

/** datatransport's work initializer: host is the executor its first scheduling pass runs on. */
public final class Bootstrap {
    public final Object host;

    public Bootstrap(Executor host) {
        this.host = host;
    }
}
