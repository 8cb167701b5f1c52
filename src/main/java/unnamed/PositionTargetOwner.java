package unnamed;

/** Owner of the position target (o) that position changes are passed to; o may be unset. */
public final class PositionTargetOwner {
    public PositionTarget o;
}
