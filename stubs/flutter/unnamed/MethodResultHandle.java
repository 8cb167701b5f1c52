package unnamed;

/** Stand-in for MethodChannel.Result under another name; see MethodChannelResult. */
public interface MethodResultHandle extends MethodChannelResult {}
