package unnamed;

/**
 * A factory that makes the instance it stands for on each get (Dagger's Factory over
 * ComponentProvider).
 */
public interface InstanceProvider extends ComponentProvider {
}
