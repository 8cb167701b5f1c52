package unnamed;

/**
 * Argument of Mapper.transform.
 */
public interface MapperInput {
}
