// Stand-in for the app's WebRTC plugin fork (com.valsaza.webrtc, not in the tree): its obfuscated
// call action, which the call message queue runs.
package com.valsaza.webrtc;

public interface c extends Runnable {}
