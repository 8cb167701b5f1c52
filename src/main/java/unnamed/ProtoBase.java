/*
 * Abstract subtype of ProtoBaseLite that adds no members of its own.
 */
package unnamed;

public abstract class ProtoBase extends ProtoBaseLite {
}
