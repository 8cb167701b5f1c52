package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * One loopback connection of a TurnTlsServer, relayed over TLS to the TURN server. Its thread
 * dials, does the handshake and copies loopback to TLS (TurnConnectionTask kind 1); once the
 * handshake is done its worker copies TLS to loopback (DispatchRunnable2 kind 19). Until then a
 * deadline task closes the connection when its deadline passes (TurnConnectionTask kind 0).
 */
public final class SocketPipe {
    public final Object lock = new Object();
    public final TurnTlsServer server;
    public final Socket inbound;
    public final Socket outbound = new Socket();
    public final long deadlineNs;
    public final Thread thread;
    public final Thread worker;
    public Socket source;
    public ScheduledFuture<?> timeoutTask;
    public boolean closed;

    public SocketPipe(TurnTlsServer server, Socket inbound, long deadlineNs) {
        this.server = server;
        this.inbound = inbound;
        this.deadlineNs = deadlineNs;
        thread = TurnTlsServer.newDaemonThread("relay", new TurnConnectionTask(this, 1));
        worker = TurnTlsServer.newDaemonThread("reverse", new DispatchRunnable2(this, 19, inbound));
    }

    /** Arms the deadline on the shared worker, then starts relaying. */
    public final void start() {
        ScheduledExecutorService executor = server.executorHolder.executor;
        synchronized (lock) {
            timeoutTask = executor.schedule(
                new TurnConnectionTask(this, 0), Math.max(0L, deadlineNs - System.nanoTime()), TimeUnit.NANOSECONDS);
        }
        thread.start();
    }

    /** Milliseconds left until the deadline, at least 1; a deadline that has passed fails. */
    public final int timeoutMillis() throws SocketTimeoutException {
        long leftNs = deadlineNs - System.nanoTime();
        if (leftNs <= 0) {
            throw new SocketTimeoutException("TURN TLS deadline passed");
        }
        return (int) Math.max(1L, Math.min(Integer.MAX_VALUE, TimeUnit.NANOSECONDS.toMillis(leftNs)));
    }

    /** Closes every socket once, which ends both copies; the deadline task is dropped. */
    public final void close() {
        Socket tls;
        synchronized (lock) {
            if (closed) {
                return;
            }
            closed = true;
            tls = source;
            if (timeoutTask != null) {
                timeoutTask.cancel(false);
            }
        }
        TurnTlsServer.closeQuietly(tls);
        TurnTlsServer.closeQuietly(outbound);
        TurnTlsServer.closeQuietly(inbound);
    }
}
