package unnamed;

/** A primary and a secondary output config, read by a dual surface processor node. */
public abstract class OutConfigPair {
    public abstract OutConfig getPrimary();

    public abstract OutConfig getSecondary();
}
