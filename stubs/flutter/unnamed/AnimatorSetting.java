package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Flutter accessibility bridge's observer of an animation setting: on each change
 * of the setting it tells the listener whether the subclass finds it in force.
 */
public abstract class AnimatorSetting extends ContentObserver {
  public final io.flutter.view.b listener;

  public AnimatorSetting(io.flutter.view.e bridge, io.flutter.view.b listener) {
    super(new Handler(Looper.getMainLooper()));
    this.listener = listener;
  }

  public abstract boolean isActive();

  @Override
  public void onChange(boolean selfChange) {
    listener.a(isActive());
  }
}
