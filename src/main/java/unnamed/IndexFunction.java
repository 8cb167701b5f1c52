package unnamed;

/**
 * Function of an index (boxed), as Kotlin's (Int) -> T.
 */
public interface IndexFunction {
    Object invoke(Object index);
}
