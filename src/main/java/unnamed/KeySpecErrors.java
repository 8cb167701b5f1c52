package unnamed;

/** SecurityErrors under the name the parameter builders use (raise: an incomplete builder). */
public abstract class KeySpecErrors extends SecurityErrors {}
