/*
 * Immutable text style with a label, weight, size and rank. The three-argument constructor sets
 * rank to -1, and the four-argument one takes an explicit rank.
 */
package unnamed;

public final class TextStyleSpec {
    public final String label;
    public final int rank;
    public final int size;
    public final int weight;

    public TextStyleSpec(String label, int weight, int size) {
        this.label = label;
        this.weight = weight;
        this.size = size;
        this.rank = -1;
    }

    public TextStyleSpec(int weight, int size, int rank, String label) {
        this.label = label;
        this.weight = weight;
        this.size = size;
        this.rank = rank;
    }
}
