package unnamed;

/** ContextOwner (kotlinx's CoroutineScope) under the name ChannelProducerJob implements. */
public interface CoroutineScopeHandle extends ContextOwner {
}
