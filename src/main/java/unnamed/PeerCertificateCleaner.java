/*
 * Contract for turning a host's peer certificate chain into a cleaned list, with
 * SSLPeerUnverifiedException allowed on failure.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class PeerCertificateCleaner
{
    public abstract List clean(String hostName, List chain) throws SSLPeerUnverifiedException;
}
