package unnamed;

/** String templates of three parts, as compiled Kotlin calls them. */
public abstract class StringJoin {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
