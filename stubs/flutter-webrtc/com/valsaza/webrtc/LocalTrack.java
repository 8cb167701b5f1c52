// Stand-in for the WebRTC plugin fork's com.valsaza.webrtc.LocalTrack (not in the tree): the type
// only, as the app names it.
package com.valsaza.webrtc;

public class LocalTrack {}
