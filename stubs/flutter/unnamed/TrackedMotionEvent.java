package unnamed;

/**
 * Stand-in for the Flutter embedding's MotionEventTracker.MotionEventId: the id under which a
 * touch event that went to Dart is kept, so that the event can be found again when Dart hands a
 * touch back to a platform view. Ids rise in creation order.
 */
public final class TrackedMotionEvent {
  public final long id;

  public TrackedMotionEvent(long id) {
    this.id = id;
  }
}
