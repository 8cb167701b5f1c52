// Stand-in for libwebrtc's org.webrtc.SSLCertificateVerifier (native, not served): the custom TLS
// certificate check a peer connection calls with the server's DER certificate.
package org.webrtc;

public interface SSLCertificateVerifier {
    boolean verify(byte[] certificate);
}
