package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

/**
 * The platform back callback (API 34+) that BackCallbackFactory makes: each gesture event goes to
 * its function, start and progress with the BackEvent.
 */
public final class BackAnimationCallback implements OnBackAnimationCallback {
    public final Converter start;
    public final Converter progress;
    public final Callable invoke;
    public final Callable cancel;

    public BackAnimationCallback(Converter start, Converter progress, Callable invoke, Callable cancel) {
        this.start = start;
        this.progress = progress;
        this.invoke = invoke;
        this.cancel = cancel;
    }

    @Override
    public void onBackStarted(BackEvent backEvent) {
        start.convert(backEvent);
    }

    @Override
    public void onBackProgressed(BackEvent backEvent) {
        progress.convert(backEvent);
    }

    @Override
    public void onBackInvoked() {
        invoke.call();
    }

    @Override
    public void onBackCancelled() {
        cancel.call();
    }
}
