package unnamed;

/**
 * Stand-in for MethodChannel.Result as handlers receive it. It is each name the code gives the
 * result, so a handler can pass it on to any of them.
 */
public interface MethodResult extends MethodResultHandle, PendingRequest, ChannelResult, CallResult, ChannelReply {}
