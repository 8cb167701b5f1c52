// Stand-in for the app's WebRTC plugin fork (com.valsaza.webrtc, not in the tree): its obfuscated
// state probe, which answers whether the peer connection is still in a live state.
package com.valsaza.webrtc;

public interface h {
    boolean getAsBoolean();
}
