/*
 * Collects every certificate the platform's default X.509 trust managers accept as issuers and
 * returns them as US-ASCII PEM bytes when get is called.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.function.Supplier;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Reads the trust anchors that the platform's default trust manager accepts, as one PEM bundle
 * (the form Dart's SecurityContext takes). Any failure is thrown to the completion handler.
 */
public final class RootsLoader implements Supplier {
    public final TrustAnchorSource source;

    public RootsLoader(TrustAnchorSource source) {
        this.source = source;
    }

    @Override
    public Object get() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store rather
            // than a custom one.
            factory.init((KeyStore) null);
            StringBuilder pem = new StringBuilder();
            // Lines are 64 characters split by a bare newline, as PEM wants; no separator follows
            // the last line, which is why END is preceded by its own newline.
            Base64.Encoder encoder = Base64.getMimeEncoder(64, new byte[] { '\n' });
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    for (X509Certificate anchor : ((X509TrustManager) manager).getAcceptedIssuers()) {
                        pem.append("-----BEGIN CERTIFICATE-----\n")
                                .append(encoder.encodeToString(anchor.getEncoded()))
                                .append("\n-----END CERTIFICATE-----\n");
                    }
                }
            }
            // Finding no anchors is a failure, not an empty bundle.
            if (pem.length() == 0) {
                throw new IllegalStateException("No trust anchors");
            }
            return pem.toString().getBytes(StandardCharsets.US_ASCII);
        } catch (java.security.GeneralSecurityException e) {
            // Checked algorithm or keystore failures are wrapped unchecked because Supplier.get
            // cannot declare them.
            throw new IllegalStateException(e);
        }
    }
}
