// Stand-in for the WebRTC plugin fork's com.valsaza.webrtc.video.LocalVideoTrack (not in the
// tree): the type only, as the app names it.
package com.valsaza.webrtc.video;

import com.valsaza.webrtc.LocalTrack;

public final class LocalVideoTrack extends LocalTrack {}
