/*
 * Trust manager for TURN server certificates. A chain of one to three certificates must pass the
 * trust manager held in connection.primary, then connection.checkLeafCertificate on the leaf, and
 * finally the leaf needs an IP-address subject alternative name equal to expectedAddress. Client
 * certificates are always rejected, and the accepted issuers are taken from connection.secondary.
 */
package unnamed;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.X509TrustManager;

/**
 * 把 TLS 身份与 TURN 服务器的 IP 地址绑定。
 */
public final class TurnTrustManager implements X509TrustManager {
    public final SlotHolder connection;
    public final byte[] expectedAddress;

    public TurnTrustManager(SlotHolder connection, byte[] expectedAddress) {
        this.connection = connection;
        this.expectedAddress = expectedAddress;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        throw new CertificateException("TURN client authentication is not configured");
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        if (chain == null || chain.length == 0 || chain.length > 3) {
            throw new CertificateException("Invalid TURN certificate chain");
        }
        ((X509TrustManager) connection.primary).checkServerTrusted(chain, authType);
        connection.checkLeafCertificate(chain[0]);
        Collection<List<?>> names = chain[0].getSubjectAlternativeNames();
        boolean match = false;
        if (names != null) {
            for (List<?> name : names) {
                // In the X509Certificate SAN list each entry is a two-element list of type and
                // value, and type 7 marks an IP address.
                if (name.size() != 2 || !Integer.valueOf(7).equals(name.get(0))) continue;
                try {
                    Object raw = name.get(1);
                    // The value may be raw bytes or a string parsed into an address; a parse
                    // failure or any other type just skips the entry, and lengths must match too,
                    // so 4 bytes never equal 16.
                    byte[] actual = raw instanceof byte[] ? (byte[]) raw
                            : raw instanceof String ? SlotHolder.parseTurnAddress((String) raw)
                            .getAddress() : null;
                    if (Arrays.equals(expectedAddress, actual)) {
                        match = true;
                        break;
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // Without a matching entry, or with no SAN list at all, the chain is refused even though
        // the earlier checks passed.
        if (!match) {
            throw new CertificateException("TURN certificate IP SAN mismatch");
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return (X509Certificate[]) ((ArrayList) connection.secondary).toArray(new X509Certificate[0]);
    }
}
