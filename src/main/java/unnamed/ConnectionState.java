/*
 * Mutable holder for a primary handle, a secondary handle and a listener, all null until assigned.
 */
package unnamed;

public final class ConnectionState {
    public PrimaryHandle primaryHandle;
    public SecondaryHandle secondaryHandle;
    public GravityViewGroup listener;

    public ConnectionState() {
    }
}
