/*
 * Single-method contract that turns a MapperInput into a result object.
 */
package unnamed;

public interface Mapper {
    Object transform(MapperInput input);
}
