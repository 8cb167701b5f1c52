package unnamed;

/**
 * The WebRTC plugin's handle of one peer connection, as the ICE diagnostics are bound to it. The
 * plugin (not in the tree) creates it; the diagnostics only keep it, to tie their lines to it.
 */
public final class PeerConnectionHandle {}
