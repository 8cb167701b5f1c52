package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements TlsHookFactory {
    @Override // unnamed.TlsHookFactory
    public final boolean e(SSLSocket sslSocket) {
        return ConscryptTlsHook.b && Conscrypt.isConscrypt(sslSocket);
    }

    @Override // unnamed.TlsHookFactory
    public final TlsProviderHook h(SSLSocket sslSocket) {
        return new ConscryptTlsHook();
    }
}
