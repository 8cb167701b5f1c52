// Stand-in for Firebase datatransport's CctBackendFactory (not served from Maven Central): the
// backend factory class that the backend registry instantiates by name.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
