package unnamed;

/**
 * Owner of the position target that position changes are passed to; positionTarget may be unset.
 */
public final class PositionTargetOwner {
    public PositionTarget positionTarget;
}
