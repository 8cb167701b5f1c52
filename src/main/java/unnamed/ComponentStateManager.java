package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Drives launcher and share components toward the requested int states. store reads the state of
 * one component, and editor writes one. When asyncStore is present, it takes a whole batch of
 * KeyValue pairs instead.
 */
public final class ComponentStateManager {
   public final Converter store;
   public final BinaryFunction editor;
   public final Converter asyncStore;
   /**
    * This order is also the write order used whenever share components are written first.
    */
   public static final List shareComponents;
   public static final ArrayList allComponents;

   public ComponentStateManager(Converter store, BinaryFunction editor, Converter asyncStore) {
      this.store = store;
      this.editor = editor;
      this.asyncStore = asyncStore;
   }

   /**
    * Does nothing when every share component is already 2. Otherwise it rewrites the whole group
    * once, verifies the result, and returns.
    */
   public final void ensureShareComponentsDisabled() {
      Integer disabled = 2;
      for (String component : (List<String>) shareComponents) {
         if (((Number) this.store.convert(component)).intValue() == 2) {
            continue;
         }

         Converter asyncStore = this.asyncStore;
         if (asyncStore != null) {
            // The batch includes components that are already 2.
            ArrayList updates = new ArrayList<>(CollectionUtils.sizeOrDefault(shareComponents));
            for (String name : (List<String>) shareComponents) {
               updates.add(new KeyValue(name, disabled));
            }
            asyncStore.convert(updates);
         } else {
            // Try every component and rethrow the first failure afterwards
            RuntimeException failure = null;
            for (String name : (List<String>) shareComponents) {
               try {
                  // The state is re-read before each write, so components that are already 2 are
                  // skipped.
                  if (((Number) this.store.convert(name)).intValue() != 2) {
                     this.editor.apply(name, disabled);
                  }
               } catch (RuntimeException e) {
                  if (failure == null) {
                     failure = e;
                  }
               }
            }

            if (failure != null) {
               throw failure;
            }
         }

         // Reports a failed check if any share component still reads other than 2 after the
         // writes.
         for (String name : (List<String>) shareComponents) {
            if (((Number) this.store.convert(name)).intValue() != 2) {
               Failures.failState("Check failed.");
               return;
            }
         }
         return;
      }
   }

   /**
    * Holds the marker at 1 while the action runs. The action's result is returned. On a false
    * result or a thrown error, the previous marker value is put back and checked.
    */
   public final boolean runWithDataClearMarker(SequenceSource action) {
      BinaryFunction editor = this.editor;
      Converter store = this.store;
      int previous = ((Number) store.convert(".CalculatorDataClearMarker")).intValue();

      boolean result;
      try {
         editor.apply(".CalculatorDataClearMarker", 1);
         if (((Number) store.convert(".CalculatorDataClearMarker")).intValue() != 1) {
            // This throw is inside the outer try, so it also restores the previous marker before
            // it propagates.
            throw new IllegalStateException("Check failed.");
         }

         try {
            // A RuntimeException from the action counts as a false result and is not rethrown.
            // Only other throwables reach the outer handler.
            result = (Boolean) action.invoke();
         } catch (RuntimeException e) {
            result = false;
         }
      } catch (Throwable e) {
         // Restore the previous marker before propagating the failure
         editor.apply(".CalculatorDataClearMarker", previous);
         if (((Number) store.convert(".CalculatorDataClearMarker")).intValue() == previous) {
            // The exception is rethrown only once the restore is confirmed. A failed restore is
            // reported through failState, and the method returns false instead.
            throw e;
         }

         Failures.failState("Check failed.");
         return false;
      }

      // A true result leaves the marker at 1.
      if (!result) {
         editor.apply(".CalculatorDataClearMarker", previous);
         if (((Number) store.convert(".CalculatorDataClearMarker")).intValue() != previous) {
            Failures.failState("Check failed.");
            return false;
         }
      }

      return result;
   }

   /**
    * The keys of states must be exactly allComponents, or failRequirement is reported. Nothing is
    * written when the current states already match.
    */
   public final void applyComponentStates(Map states) {
      if (Intrinsics.areEqual(states.keySet(), CollectionUtils.toSet(allComponents))) {
         if (!this.currentComponentStates().equals(states)) {
            Converter asyncStore = this.asyncStore;
            if (asyncStore != null) {
               int count = states.size();
               List pairs = EmptyReadOnlyList.INSTANCE;
               if (count != 0) {
                  // Builds the pairs in map iteration order. A single entry becomes a one-element
                  // list.
                  Iterator iterator = states.entrySet().iterator();
                  if (iterator.hasNext()) {
                     Map.Entry first = (Map.Entry) iterator.next();
                     if (!iterator.hasNext()) {
                        pairs = CollectionUtils.ofSingle(new KeyValue(first.getKey(), first.getValue()));
                     } else {
                        ArrayList all = new ArrayList<>(states.size());
                        all.add(new KeyValue(first.getKey(), first.getValue()));
                        do {
                           Map.Entry entry = (Map.Entry) iterator.next();
                           all.add(new KeyValue(entry.getKey(), entry.getValue()));
                        } while (iterator.hasNext());
                        pairs = all;
                     }
                  }
               }

               asyncStore.convert(pairs);
            } else {
               // Switch the launcher that ends up enabled first
               List launcherOrder;
               // For example, a DefaultLauncher state of 1 gives the order DefaultLauncher,
               // CalculatorLauncher. A state of 2 gives the reverse order.
               if (CollectionUtils.of(new Integer[]{1, 0}).contains(MapBuilder.getValue(states, ".DefaultLauncher"))) {
                  launcherOrder = CollectionUtils.of(new String[]{".DefaultLauncher", ".CalculatorLauncher"});
               } else {
                  launcherOrder = CollectionUtils.of(new String[]{".CalculatorLauncher", ".DefaultLauncher"});
               }

               boolean enablesShareComponent = false;
               for (String name : (List<String>) shareComponents) {
                  int state = ((Number) MapBuilder.getValue(states, name)).intValue();
                  // State 0 counts as enabled only for ShareReceiverActivity. The other share
                  // components need a state other than 0 and 2.
                  if (state != 2 && (Intrinsics.areEqual(name, ".ShareReceiverActivity") || state != 0)) {
                     enablesShareComponent = true;
                     break;
                  }
               }

               // Launchers go first when a share component stays enabled, otherwise share components go first
               ArrayList ordered;
               if (enablesShareComponent) {
                  ordered = CollectionUtils.concat(launcherOrder, shareComponents);
               } else {
                  ordered = CollectionUtils.concat(shareComponents, launcherOrder);
               }

               int count = ordered.size();
               for (int i = 0; i < count; i++) {
                  String name = (String) ordered.get(i);
                  int target = ((Number) MapBuilder.getValue(states, name)).intValue();
                  // Only components whose stored state differs are written, following the order
                  // chosen above.
                  if (((Number) this.store.convert(name)).intValue() != target) {
                     this.editor.apply(name, target);
                  }
               }
            }

            // Re-reads every component, including after a batch. Any mismatch is reported as a
            // failed check.
            if (!this.currentComponentStates().equals(states)) {
               Failures.failState("Check failed.");
               return;
            }
         }
         return;
      }

      Failures.failRequirement("Failed requirement.");
   }

   public final void setComponentsEnabled(boolean calculatorMode) {
      // In calculator mode, DefaultLauncher and all share components go to 2 and
      // CalculatorLauncher goes to 1. Otherwise each takes the opposite value.
      KeyValue defaultLauncher = new KeyValue(".DefaultLauncher", calculatorMode ? 2 : 1);
      KeyValue calculatorLauncher = new KeyValue(".CalculatorLauncher", calculatorMode ? 1 : 2);
      KeyValue shareReceiver = new KeyValue(".ShareReceiverActivity", calculatorMode ? 2 : 1);
      KeyValue shareToConversation = new KeyValue(".ShareToConversation", calculatorMode ? 2 : 1);
      KeyValue shareToFavorites = new KeyValue(".ShareToFavorites", calculatorMode ? 2 : 1);
      this.applyComponentStates(MapBuilder.of(new KeyValue[]{defaultLauncher, calculatorLauncher, shareReceiver, shareToConversation, shareToFavorites}));
   }

   /**
    * Reads each component in allComponents order, launchers first. The map capacity never goes
    * below 16.
    */
   public final LinkedHashMap currentComponentStates() {
      ArrayList components = allComponents;
      int capacity = MapBuilder.capacity(CollectionUtils.sizeOrDefault(components));
      LinkedHashMap states = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
      int count = components.size();

      for (int i = 0; i < count; i++) {
         Object component = components.get(i);
         states.put(component, this.store.convert(component));
      }

      return states;
   }

   static {
      shareComponents = CollectionUtils.of(new String[]{".ShareToConversation", ".ShareToFavorites", ".ShareReceiverActivity"});
      // Must come after shareComponents is assigned, since it is built from that list.
      allComponents = CollectionUtils.concat(CollectionUtils.of(new String[]{".DefaultLauncher", ".CalculatorLauncher"}), shareComponents);
   }
}
