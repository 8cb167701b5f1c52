package unnamed;

/** Stand-in for MethodChannel.Result under another name; see MethodChannelResult. */
public interface PendingRequest extends MethodChannelResult {}
