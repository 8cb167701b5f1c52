package unnamed;

/** One key of a Tink key set, as a primitive wrapper reads it: the key its primitive is made from. */
public interface KeyEntry {
    KeyWrapper keyMaterial();
}
