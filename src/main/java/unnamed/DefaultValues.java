package unnamed;

public abstract class DefaultValues {
  /**
   * Built once when the class loads and shared by every caller.
   */
  public static final DefaultValue ZERO = ValueFactory.of(0);
  // The empty default is the zero value under the name the KMS serialization reads.
  public static final DefaultValue EMPTY = ZERO;
}
