/*
 * Opens a loopback TCP listener, announced through turnUrl, and holds a TLS context. That context
 * trusts only the one or two CA certificates given as PEM, wrapped in a TurnTrustManager together
 * with the TURN server's address bytes. The constructor checks the port and the bundle, builds the
 * trust store, binds an ephemeral loopback port, takes a hold on the shared relay resources and
 * starts a daemon accept thread. Shutdown has two stages: stopAccepting closes the listener and
 * every worker pipe, then close waits up to ten seconds in total for all threads and the relay
 * executor.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TurnTlsServer implements AutoCloseable {
    /**
     * Ten seconds in nanoseconds; close spends this single budget across all thread joins and the
     * executor wait.
     */
    private static final long CLOSE_TIMEOUT_NS = 10_000_000_000L;
    /**
     * Guards workers, socketClosing and closed; sockets are closed and threads joined outside this
     * lock.
     */
    public final Object lock = new Object();
    /**
     * Live SocketPipe workers; close and stopAccepting each work on a copy taken under the lock.
     */
    public final HashSet workers = new HashSet<>();
    public final InetSocketAddress destination;
    public final SSLContext tlsContext;
    public final TurnTrustManager trustManager;
    /**
     * Shared relay resources, retained once the socket is bound and released by the first close.
     */
    public final TurnRelayResources executorHolder;
    public final ServerSocket serverSocket;
    public final String turnUrl;
    public final Thread acceptThread;
    /**
     * Set by the first stopAccepting so that later calls return at once.
     */
    public boolean socketClosing;
    /**
     * Set by the first close so that its waits run only once.
     */
    public boolean closed;

    public TurnTlsServer(String turnHost, int port, String rootsPem, TurnRelayResources executorHolder) {
        try {
            // Accepts ports 1 to 65535 only.
            if (port <= 0 || port > 65535) {
                Failures.invalidArgument("Invalid TURN TLS destination or budget");
                throw null;
            }
            InetAddress address = SlotHolder.parseTurnAddress(turnHost);
            destination = new InetSocketAddress(address, port);
            tlsContext = SSLContext.getInstance("TLS");
            SlotHolder roots = new SlotHolder();
            roots.secondary = new ArrayList<>();
            byte[] pemBytes = rootsPem.getBytes(StandardCharsets.UTF_8);
            // The bundle must be 1 to 65536 bytes once encoded as UTF-8.
            if (pemBytes.length == 0 || pemBytes.length > 65536) {
                Failures.invalidArgument("Invalid TURN issuer bundle");
                throw null;
            }
            CertificateFactory certificateFactory = CertificateFactory.getInstance("");
            Matcher matcher = Pattern.compile("").matcher(rootsPem);
            int offset = 0;
            // Each pattern match is parsed as one certificate. Any non-whitespace text before a
            // match, between matches or after the last match is rejected, so the bundle can
            // contain nothing but certificates.
            while (matcher.find()) {
                if (!rootsPem.substring(offset, matcher.start()).trim().isEmpty()) {
                    Failures.invalidArgument("Invalid issuer PEM");
                    throw null;
                }
                ((ArrayList) roots.secondary).add((X509Certificate) certificateFactory.generateCertificate(
                    new ByteArrayInputStream(matcher.group().getBytes(StandardCharsets.US_ASCII))));
                // A third certificate fails at once, before the rest of the bundle is parsed.
                if (((ArrayList) roots.secondary).size() > 2) {
                    Failures.invalidArgument("Too many TURN issuers");
                    throw null;
                }
                offset = matcher.end();
            }
            if (!rootsPem.substring(offset).trim().isEmpty()) {
                Failures.invalidArgument("Invalid issuer PEM suffix");
                throw null;
            }
            // At least one certificate is required, so a whitespace-only bundle fails here.
            if (((ArrayList) roots.secondary).isEmpty() || ((ArrayList) roots.secondary).size() > 2) {
                Failures.invalidArgument("TURN requires current/next issuers");
                throw null;
            }
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty in-memory store, so only the certificates added
            // below are trusted.
            keyStore.load(null, null);
            ArrayList issuers = (ArrayList) roots.secondary;
            int size = issuers.size();
            for (int i = 0; i < size; i++) {
                X509Certificate certificate = (X509Certificate) issuers.get(i);
                // checkValidity throws if a certificate is expired or not yet valid, and
                // getBasicConstraints returns -1 for a certificate that is not a CA.
                certificate.checkValidity();
                if (certificate.getBasicConstraints() < 0) {
                    Failures.invalidArgument("TURN trust anchor must be a CA");
                    throw null;
                }
                // Aliases follow list order: turn-issuer-0, then turn-issuer-1.
                keyStore.setCertificateEntry("turn-issuer-" + i, certificate);
            }
            TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            X509TrustManager x509TrustManager = null;
            // Keeps the last X509TrustManager that the factory returns.
            for (TrustManager candidate : trustManagerFactory.getTrustManagers()) {
                if (candidate instanceof X509TrustManager) {
                    x509TrustManager = (X509TrustManager) candidate;
                }
            }
            if (x509TrustManager == null) {
                Failures.invalidState("No private TURN trust manager");
                throw null;
            }
            roots.primary = x509TrustManager;
            // The host is parsed again to get its raw address bytes for the trust manager.
            byte[] pinnedAddress = SlotHolder.parseTurnAddress(turnHost).getAddress();
            trustManager = new TurnTrustManager(roots, pinnedAddress);
            // Sets no key managers and uses the default random source; only the trust side is
            // configured.
            tlsContext.init(null, new TrustManager[] { trustManager }, null);
            this.executorHolder = executorHolder;
            serverSocket = new ServerSocket();
            try {
                serverSocket.bind(
                    new InetSocketAddress(InetAddress.getByAddress(new byte[] { 127, 0, 0, 1 }), 0),
                    4
                );
                // Retained only after bind succeeds; if bind or retain fails, the socket is closed
                // and the error rethrown.
                TurnRelayResources.retain(executorHolder);
            } catch (Exception ex) {
                closeQuietly(serverSocket);
                throw ex;
            }
            turnUrl = "turn:127.0.0.1:" + serverSocket.getLocalPort() + "?transport=tcp";
            try {
                acceptThread = newDaemonThread("accept", new RunnableTask(11, this));
                acceptThread.start();
            } catch (RuntimeException | Error ex) {
                closeQuietly(serverSocket);
                TurnRelayResources.release(executorHolder);
                throw ex;
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked or not, unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static boolean awaitThreadStop(Thread thread, long deadline) {
        // A thread cannot join itself, so the wait is skipped and false is returned.
        if (thread == Thread.currentThread()) return false;
        boolean interrupted = false;
        while (thread.isAlive()) {
            // The remaining time is recomputed on every pass, so all waits share one deadline.
            long awaitNs = deadline - System.nanoTime();
            // Once the deadline passes, the stuck thread is reported through
            // Failures.invalidState.
            if (awaitNs <= 0) {
                Failures.invalidState("TURN socket worker did not stop");
                return false;
            }
            try {
                TimeUnit.NANOSECONDS.timedJoin(thread, awaitNs);
            } catch (InterruptedException ignored) {
                // An interrupt is recorded and the join is retried; the caller restores the
                // interrupt flag.
                interrupted = true;
            }
        }
        return interrupted;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static Thread newDaemonThread(String name, Runnable task) {
        // Threads are named AppTurnTls-<name>, for example AppTurnTls-accept, and as daemons they
        // do not keep the process alive.
        Thread thread = new Thread(task, "AppTurnTls-".concat(name));
        thread.setDaemon(true);
        return thread;
    }

    @Override
    public final void close() {
        // Runs first and outside the lock, so the listener and pipes are closed before any waiting
        // starts; it does nothing if it has already run.
        stopAccepting();
        final ArrayList sockets;
        synchronized (lock) {
            if (closed) {
                return;
            }
            closed = true;
            // The snapshot is taken under the lock so the joins below can run without holding it.
            sockets = new ArrayList<>(workers);
        }
        long deadline = System.nanoTime() + CLOSE_TIMEOUT_NS;
        boolean interrupted = false;
        try {
            interrupted = awaitThreadStop(acceptThread, deadline);
            for (Object socketPipe : sockets) {
                interrupted |= awaitThreadStop(((SocketPipe) socketPipe).thread, deadline);
            }
        } finally {
            // In finally, so the resource hold is released even if a join fails. If release
            // returns an executor, that executor gets whatever time remains, floored at zero.
            ExecutorService executor = TurnRelayResources.release(executorHolder);
            if (executor != null) {
                try {
                    long awaitNs = Math.max(0L, deadline - System.nanoTime());
                    if (!executor.awaitTermination(awaitNs, TimeUnit.NANOSECONDS)) {
                        throw new IllegalStateException("TURN deadline worker did not stop");
                    }
                } catch (InterruptedException ignored) {
                    interrupted = true;
                }
            }
            // Restores the interrupt flag that was cleared during the waits.
            if (interrupted) Thread.currentThread().interrupt();
        }
    }

    public final void stopAccepting() {
        final ArrayList sockets;
        synchronized (lock) {
            if (socketClosing) {
                return;
            }
            socketClosing = true;
            sockets = new ArrayList<>(workers);
        }
        // Closing the server socket unblocks a pending accept; the pipes are then closed, also
        // outside the lock.
        closeQuietly(serverSocket);
        for (Object socketPipe : sockets) {
            ((SocketPipe) socketPipe).close();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through unchanged; the return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
