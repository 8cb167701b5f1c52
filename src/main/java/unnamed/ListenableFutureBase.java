package unnamed;

/** Waiter's name for AbstractFutureImpl (its statics are read through it). */
public abstract class ListenableFutureBase extends AbstractFutureImpl {}
