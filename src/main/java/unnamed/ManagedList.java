/*
 * A List that also follows the SizedCollection contract and declares no members of its own.
 */
package unnamed;

import java.util.List;

public interface ManagedList
extends List,
SizedCollection {
}
