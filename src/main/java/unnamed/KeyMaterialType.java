package unnamed;

/**
 * Where a key's material lives: SYMMETRIC keys carry their secret bytes, REMOTE keys only name a
 * key held by a key management service.
 */
public enum KeyMaterialType {
    SYMMETRIC, REMOTE
}
