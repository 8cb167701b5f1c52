package unnamed;

/** UnitValue under its Kotlin name; Unit.INSTANCE is UnitValue.INSTANCE. */
public final class Unit extends UnitValue {
    private Unit() {
    }
}
