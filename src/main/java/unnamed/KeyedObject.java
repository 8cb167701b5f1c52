package unnamed;

/** An object that keys per-type registries by identity; every lite message is one. */
public interface KeyedObject {
}
