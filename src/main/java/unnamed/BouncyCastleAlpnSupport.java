/*
 * Detects the Bouncy Castle JSSE provider and, for Bouncy Castle sockets, reads or sets the ALPN
 * protocols. The provider check runs once when the class loads, and isSupported reports its
 * result. configureTlsExtensions only acts on sockets that matchesSocket accepts.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BouncyCastleAlpnSupport implements TlsProviderHook {
    public static final BouncyCastleAlpnFactory Companion = new BouncyCastleAlpnFactory();
    /**
     * True only if the Bouncy Castle JSSE provider class was found when this class loaded.
     */
    public static final boolean available;

    static {
        boolean z;
        try {
            // Passing false looks the class up without running its static initializer, so the
            // check has no side effects.
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, BouncyCastleAlpnFactory.class.getClassLoader());
            z = true;
        } catch (ClassNotFoundException unused) {
            z = false;
        }
        available = z;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) {
        String applicationProtocol = ((BCSSLSocket) sSLSocket).getApplicationProtocol();
        // Null and an empty string both mean no protocol was agreed, and both are reported as
        // null.
        if (applicationProtocol == null || applicationProtocol.equals("")) {
            return null;
        }
        return applicationProtocol;
    }

    @Override
    public final boolean isSupported() {
        return available;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sSLSocket, String str, List list) {
        if (matchesSocket(sSLSocket)) {
            BCSSLSocket bCSSLSocket = (BCSSLSocket) sSLSocket;
            // The parameters are read, changed and then set back, so the new protocol list takes
            // effect through setParameters.
            BCSSLParameters parameters = bCSSLSocket.getParameters();
            TlsPlatform platform = TlsPlatform.INSTANCE;
            parameters.setApplicationProtocols((String[]) SharedOptions.protocolNames(list).toArray(new String[0]));
            bCSSLSocket.setParameters(parameters);
        }
    }

    // No socket is ever claimed, so the protocol setup above is skipped.
    @Override
    public final boolean matchesSocket(SSLSocket sSLSocket) {
        return false;
    }
}
