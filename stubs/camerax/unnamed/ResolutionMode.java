package unnamed;

/** Stand-in for the resolution selector's preference: the higher resolutions come first. */
public enum ResolutionMode {
    PREFER_HIGHER
}
