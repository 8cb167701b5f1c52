// Stand-in for ML Kit's com.google.mlkit.common.sdkinternal.SharedPrefManager: ML Kit's own
// preferences file of the app, as the code names its type.
package com.google.mlkit.common.sdkinternal;

public final class SharedPrefManager {
}
