/*
 * Contract for a TLS helper. It reports whether it is supported, tests whether a socket fits it,
 * configures TLS extensions for a hostname and protocol list, and reads the selected protocol
 * back.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsProviderHook {
    public String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException;

    public boolean isSupported();

    public boolean matchesSocket(SSLSocket socket);

    public void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException;
}
