package unnamed;

/** Synonym of MapBuilder (Kotlin's map helpers under another name). */
public abstract class MapCapacity extends MapBuilder {}
