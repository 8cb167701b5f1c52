package unnamed;

/** Glide's BitmapPool: where a bitmap resource's bitmap goes back for reuse. */
public interface BitmapCache {
}
