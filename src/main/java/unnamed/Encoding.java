/*
 * A payload encoding identified only by its name. Instances with equal names are equal and hash
 * alike, so separately created instances match as set or map keys.
 */
package unnamed;

/** datatransport's payload encoding, known by its name ("proto", "json"). */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Encoding && ((Encoding) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
