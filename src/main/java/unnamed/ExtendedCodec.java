/*
 * Marker type that extends BaseCodec without adding members.
 */
package unnamed;

public interface ExtendedCodec extends BaseCodec {

}
