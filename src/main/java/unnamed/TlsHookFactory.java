package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Makes a TLS provider hook for the sockets of one provider: e tells whether a socket is one of
 * them, h creates the hook for it.
 */
public interface TlsHookFactory {
    boolean e(SSLSocket sslSocket);

    TlsProviderHook h(SSLSocket sslSocket);
}
