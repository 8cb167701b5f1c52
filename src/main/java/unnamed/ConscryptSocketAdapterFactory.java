package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements ne0 {
    @Override // unnamed.ne0
    public final boolean e(SSLSocket sslSocket) {
        return f70.b && Conscrypt.isConscrypt(sslSocket);
    }

    @Override // unnamed.ne0
    public final TlsProviderHook h(SSLSocket sslSocket) {
        return new f70();
    }
}
