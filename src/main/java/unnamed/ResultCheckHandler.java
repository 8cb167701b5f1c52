/*
 * Collects result events for a ResultStore and acts on caseIndex. Index 0 records success or
 * failure events whose id matches the store's expected id and fails the check on a mismatch; any
 * other index records a reset event for each emitted value.
 */
package unnamed;

public final class ResultCheckHandler implements FlowCollector {
  public final ResultStore owner;
  public final int caseIndex;
  
  public ResultCheckHandler(ResultStore store, int index) {
    super();
    this.caseIndex = index;
    this.owner = store;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    int caseIndex = this.caseIndex;
    UnitValue unit = UnitValue.UNIT;
    ResultStore store = this.owner;
    // Case 0 ignores events that are neither success nor failure, and returns unit for them.
    switch (caseIndex) {
      case 0: {
        ResultEvent event = (ResultEvent) value;
        ExpectedResult expected = store.expected;
        if (event instanceof SuccessEvent) {
          if (((SuccessEvent) event).id.equals(expected.id)) {
            ResultStore.recordEvent(store, event);
            return unit;
          }
          Failures.fail("Check failed.");
        } else {
          if (!(event instanceof FailureEvent)) {
            return unit;
          }

          if (Intrinsics.equal(((FailureEvent) event).id, expected.id)) {
            ResultStore.recordEvent(store, event);
            return unit;
          }
          Failures.fail("Check failed.");
        }

        // Reached only if Failures.fail returns, since mismatched ids never get recorded.
        return null;
      }
      default:
        // The emitted value is ignored here; the reset marker is recorded in its place.
        ResultStore.recordEvent(store, ResetEvent.INSTANCE);

        return unit;
    }
  }
}
