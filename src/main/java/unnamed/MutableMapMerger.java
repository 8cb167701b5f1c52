/*
 * Merges one ModifiableMap into another. If the other map is empty, the target comes back as the
 * same instance. Otherwise an immutable target is first copied, so callers must use the returned
 * map.
 */
package unnamed;

import java.util.AbstractMap;

public final class MutableMapMerger {
   public static ModifiableMap mergeInto(Object target, Object other) {
      ModifiableMap map = (ModifiableMap) target;
      AbstractMap otherMap = (ModifiableMap) other;
      if (!otherMap.isEmpty()) {
         if (!map.mutable) {
            map = map.copyMutable();
         }

         map.ensureWritable();
         if (!otherMap.isEmpty()) {
            map.putAll(otherMap);
         }
      }

      return map;
   }
}
