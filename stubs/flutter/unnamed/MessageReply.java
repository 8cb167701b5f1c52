package unnamed;

/** Stand-in for BasicMessageChannel.Reply: gets the decoded reply to one message. */
public interface MessageReply {
  void reply(Object reply);
}
