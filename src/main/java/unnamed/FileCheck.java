package unnamed;

/** A test on a file (Kotlin's (File) -> Boolean); invoke answers a Boolean. */
public interface FileCheck {
    Object invoke(Object file);
}
