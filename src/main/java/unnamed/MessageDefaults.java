package unnamed;

/** A message's default instance as MessageInfoCache reads it; every lite message is one. */
public interface MessageDefaults {
}
