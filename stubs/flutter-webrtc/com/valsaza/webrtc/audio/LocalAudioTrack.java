// Stand-in for the WebRTC plugin fork's com.valsaza.webrtc.audio.LocalAudioTrack (not in the
// tree): the type only, as the app names it.
package com.valsaza.webrtc.audio;

import com.valsaza.webrtc.LocalTrack;

public final class LocalAudioTrack extends LocalTrack {}
