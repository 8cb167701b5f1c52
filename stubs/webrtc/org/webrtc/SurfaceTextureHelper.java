// Stand-in for libwebrtc's org.webrtc.SurfaceTextureHelper (native, not served): the type only, as the app names it.
package org.webrtc;

public final class SurfaceTextureHelper {}
