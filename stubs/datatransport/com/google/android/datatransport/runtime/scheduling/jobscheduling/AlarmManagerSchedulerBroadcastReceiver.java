// Stand-in for Firebase datatransport's AlarmManagerSchedulerBroadcastReceiver (not served from
// Maven Central): only the member that the project's code reads.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class AlarmManagerSchedulerBroadcastReceiver {
    /** Read by the initializer only so that this class is loaded before its work starts. */
    public static int a;
}
