// Stand-in for the app's WebRTC plugin fork (com.valsaza.webrtc, not in the tree): its obfuscated
// diagnostic line sink, to which the ICE diagnostics hand each nox_ice_* line.
package com.valsaza.webrtc;

public interface j {
    void accept(String line);
}
