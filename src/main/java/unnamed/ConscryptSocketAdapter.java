package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

/**
 * TLS provider hook for Conscrypt sockets: ALPN, SNI and session tickets through Conscrypt's API.
 */
public final class ConscryptSocketAdapter implements TlsProviderHook {
    /** Whether Conscrypt and its native library can be used in this process. */
    public static final boolean CONSCRYPT_AVAILABLE;

    static {
        boolean available;
        try {
            available = Conscrypt.isAvailable();
        } catch (Throwable e) {
            // The class or its native part is missing: the hook stays off.
            available = false;
        }
        CONSCRYPT_AVAILABLE = available;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        return Conscrypt.getApplicationProtocol(socket);
    }

    @Override
    public final boolean isSupported() {
        return CONSCRYPT_AVAILABLE;
    }

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        return Conscrypt.isConscrypt(socket);
    }

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
        if (matchesSocket(socket)) {
            // Session tickets and SNI are turned on before the protocols are offered.
            Conscrypt.setUseSessionTickets(socket, true);
            Conscrypt.setHostname(socket, hostname);
            Conscrypt.setApplicationProtocols(socket, (String[]) SharedOptions.protocolNames(protocols).toArray(new String[0]));
        }
    }
}
