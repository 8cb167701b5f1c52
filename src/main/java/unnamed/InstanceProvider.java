package unnamed;

/** A factory that makes the instance it stands for on each get (Dagger's Factory over s92). */
public interface InstanceProvider extends s92 {
}
