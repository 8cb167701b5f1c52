package unnamed;

/** FutureCompleter's name for AbstractFutureImpl (its statics are read through it). */
public abstract class BaseFuture extends AbstractFutureImpl {}
