/*
 * Reacts only to this app's own package being replaced: it builds component listers and a state
 * store from the package manager and calls ensureShareComponentsDisabled on a
 * ComponentStateManager. On Android 13 and later an extra lister with mode 0 is passed; earlier
 * releases pass null instead.
 */
package com.peldetia.im_app;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import unnamed.ComponentLister;
import unnamed.ComponentStateManager;
import unnamed.ComponentStateStore;
import unnamed.Intrinsics;

public final class ShareEntriesUpgradeReceiver extends BroadcastReceiver {

    /** Builds the component name of a class in this package from its name suffix. */
    public static final ComponentName componentName(Context context, String suffix) {
        // The suffix is appended as is, so it needs its own leading dot, e.g. package a.b plus
        // ".X" gives a.b.X.
        return new ComponentName(context, context.getPackageName() + suffix);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Dereferencing both arguments makes a null context or intent fail at once with a
        // NullPointerException.
        context.getClass();
        intent.getClass();
        if (!Intrinsics.equal(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED")) return;
        var packageManager = context.getPackageManager();
        ComponentLister packageAndLauncherEntries;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageAndLauncherEntries = new ComponentLister(packageManager, context, 0);
        } else {
            packageAndLauncherEntries = null;
        }
        new ComponentStateManager(new ComponentLister(packageManager, context, 1), new ComponentStateStore(packageManager, 3, context), packageAndLauncherEntries).ensureShareComponentsDisabled();
    }
}
