package unnamed;

/** Builder of the shaded messages (w01); all of it is BaseBinding. */
public class q01 extends BaseBinding {
    public q01(w01 defaultInstance) {
        super(defaultInstance);
    }
}
