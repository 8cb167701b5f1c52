package unnamed;

/**
 * Stand-in for the embedding's result of one incoming method call: encodes the answer with the
 * channel's codec and sends it back as the reply.
 */
public final class ReplyResult implements MethodResult {
  public final PlatformMethodChannel channel;
  public final RawReply reply;

  public ReplyResult(PlatformMethodChannel channel, RawReply reply) {
    this.channel = channel;
    this.reply = reply;
  }

  @Override
  public void success(Object result) {
    reply.send(channel.codec.encodeSuccessEnvelope(result));
  }

  @Override
  public void error(String errorCode, String errorMessage, Object errorDetails) {
    reply.send(channel.codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
  }

  /** An empty reply is what Dart reads as not implemented. */
  @Override
  public void notImplemented() {
    reply.send(null);
  }
}
