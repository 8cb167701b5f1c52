package unnamed;

public abstract class DefaultValues {
  /**
   * Built once when the class loads and shared by every caller.
   */
  public static final DefaultValue ZERO = ValueFactory.of(0);
}
