package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Makes a TLS provider hook for the sockets of one provider: matchesSocket tells whether a socket
 * is one of them, create creates the hook for it.
 */
public interface TlsHookFactory {
    boolean matchesSocket(SSLSocket sslSocket);

    TlsProviderHook create(SSLSocket sslSocket);
}
