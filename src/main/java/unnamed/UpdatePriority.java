package unnamed;

/** camera2-pipe's request parameter priority. */
public enum UpdatePriority {
    DEFAULT
}
