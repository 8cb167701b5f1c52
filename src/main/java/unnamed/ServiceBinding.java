package unnamed;

/** Play services' bound service connection of an API client. */
public interface ServiceBinding {
}
