/*
 * Supplies Conscrypt socket adapters: a socket matches only when Conscrypt is available and the
 * socket is a Conscrypt one, and create ignores its argument.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements TlsHookFactory {
    @Override // unnamed.TlsHookFactory
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return ConscryptSocketAdapter.CONSCRYPT_AVAILABLE && Conscrypt.isConscrypt(sslSocket);
    }

    @Override // unnamed.TlsHookFactory
    public final TlsProviderHook create(SSLSocket sslSocket) {
        return new ConscryptSocketAdapter();
    }
}
