package unnamed;

/** Synonym of Expression (MapLibre's style expression under the name R8 left in MapValue). */
public abstract class ro0 extends Expression {}
