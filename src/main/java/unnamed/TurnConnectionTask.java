/*
 * Relays one TCP connection through a TLS session to the server's destination. Kind 0 only closes
 * the pipe; any other kind connects out, limits TLS to 1.2 or 1.3, checks the peer chain with the
 * server's trust manager, starts the pipe's worker, and then copies inbound bytes into the TLS
 * stream until end of stream. The pipe's lock and closed flag are checked twice so that a
 * concurrent close stops the setup. For non-zero kinds, the finally block closes the pipe, waits
 * for the worker, unregisters the pipe and releases the shared executor holder.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSocket;

public final class TurnConnectionTask implements Runnable {
	public final int kind;
	public final SocketPipe connection;
	

    public TurnConnectionTask(SocketPipe pipe, int kind) {
    	this.kind = kind;
    	this.connection = pipe;
	}


	@Override
	public final void run() {
		int kind = this.kind;
		SocketPipe conn = this.connection;
		
        // Kind 0 returns before the try block, so only close runs: no worker wait, no
        // unregistering and no release.
        switch (kind) {
            case 0:
            	conn.close();
            	return;

            default:try {
                conn.inbound.setTcpNoDelay(true);
                conn.outbound.setTcpNoDelay(true);
                conn.outbound.connect(conn.server.destination, conn.timeoutMillis());

                // The autoClose argument is true, so closing the TLS socket also closes the
                // outbound socket. The peer host is given as a literal IP address string.
                SSLSocket ssl =
                        (SSLSocket)
                                conn.server.tlsContext
                                        .getSocketFactory()
                                        .createSocket(
                                                conn.outbound,
                                                conn.server.destination.getAddress().getHostAddress(),
                                                conn.server.destination.getPort(),
                                                true);

                // A close that raced the connect leaves the TLS socket unpublished; break exits
                // the switch, and finally still runs.
                synchronized (conn.lock) {
                    if (conn.closed) {
                        TurnTlsServer.closeQuietly(ssl);
                        break;
                    }
                    conn.source = ssl;
                }

                java.util.ArrayList protocols = new java.util.ArrayList<>();
                for (String protocol : ssl.getSupportedProtocols()) {
                    if (protocol.equals("TLSv1.2") || protocol.equals("TLSv1.3")) {
                        protocols.add(protocol);
                    }
                }
                if (protocols.isEmpty()) {
                    throw new java.io.IOException("TURN requires TLS 1.2 or later");
                }
                ssl.setEnabledProtocols((String[]) protocols.toArray(new String[0]));

                // This timeout bounds the handshake, so a silent peer ends in an IOException and
                // not a hang.
                ssl.setSoTimeout(conn.timeoutMillis());
                ssl.startHandshake();

                Certificate[] peerChain = ssl.getSession().getPeerCertificates();
                // Only chains of one to three certificates pass. For example, leaf plus
                // intermediate plus root (3) is accepted, while a four-certificate chain is
                // rejected.
                if (peerChain.length == 0 || peerChain.length > 3) {
                    throw new java.security.cert.CertificateException("Invalid resumed TURN chain");
                }
                X509Certificate[] x509Chain = new X509Certificate[peerChain.length];
                for (int i = 0; i < peerChain.length; i++) {
                    if (!(peerChain[i] instanceof X509Certificate)) {
                        throw new java.security.cert.CertificateException("TURN requires X509 certificates");
                    }
                    x509Chain[i] = (X509Certificate) peerChain[i];
                }

                // The auth type comes from the leaf key: EC maps to ECDHE_ECDSA and RSA maps to
                // ECDHE_RSA. Any other algorithm stays empty and is rejected.
                String authType = "";
                String keyAlgorithm = x509Chain[0].getPublicKey().getAlgorithm();
                if (keyAlgorithm.equals("EC")) {
                    authType = "ECDHE_ECDSA";
                } else if (keyAlgorithm.equals("RSA")) {
                    authType = "ECDHE_RSA";
                }
                if (authType.isEmpty()) {
                    throw new java.security.cert.CertificateException("Unsupported TURN server key");
                }
                conn.server.trustManager.checkServerTrusted(x509Chain, authType);

                conn.timeoutMillis();
                conn.timeoutTask.cancel(false);
                // Zero disables the read timeout, so the idle relay below may block indefinitely.
                ssl.setSoTimeout(0);
                // This second check keeps the worker from starting on a pipe that was closed
                // during the handshake.
                synchronized (conn.lock) {
                    if (conn.closed) {
                        break;
                    }
                    conn.worker.start();
                }

                InputStream input = conn.inbound.getInputStream();
                OutputStream output = ssl.getOutputStream();
                byte[] buffer = new byte[65536];
                int bytesRead;
                // A read of -1 means end of stream and ends the copy; each chunk of up to 64 KiB
                // is written as it was read.
                while ((bytesRead = input.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }

            } catch (IOException | java.security.cert.CertificateException ignored) {
                // Failures end the relay; cleanup happens in finally.
            } finally {
                conn.close();
                // Wait up to 10 seconds for the worker thread to stop.
                boolean interrupted = TurnTlsServer.awaitThreadStop(conn.worker, System.nanoTime() + 10000000000L);
                synchronized (conn.server.lock) {
                    conn.server.workers.remove(conn);
                }
                TurnRelayResources.release(conn.server.executorHolder);
                // The interrupt flag is restored only after all cleanup has run.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
		}
	}
	

}
