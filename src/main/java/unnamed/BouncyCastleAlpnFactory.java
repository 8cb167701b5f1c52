package unnamed;

/**
 * Companion of BouncyCastleAlpnSupport; its class loader is the one that probes for the Bouncy
 * Castle JSSE provider.
 */
public final class BouncyCastleAlpnFactory {
}
