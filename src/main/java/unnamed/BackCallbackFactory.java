/*
 * Builds back-gesture callbacks from two converters and two callables, rejecting null arguments
 * before construction.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {
    public final static BackCallbackFactory INSTANCE = new BackCallbackFactory();

    public final OnBackInvokedCallback createCallback(Converter start, Converter progress, Callable invoke, Callable cancel) {

        // Each getClass call throws NullPointerException for a null argument.
        start.getClass();
        progress.getClass();
        invoke.getClass();
        cancel.getClass();

        return new BackAnimationCallback(start, progress, invoke, cancel);
    }

}
