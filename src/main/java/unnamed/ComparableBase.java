/*
 * Abstract base that adds no members, so each subclass must implement the raw Comparable's
 * compareTo.
 */
package unnamed;

public abstract class ComparableBase implements Comparable {}
