package unnamed;

public final class MutableMessageWrapper extends q01 implements ws1 {
    @Override
    public final w01 a() {
        return (w01) this.X;
    }

    @Override
    public final Object clone() {
        return d_2();
    }

    public MutableMessageWrapper(w01 message) {
        super(message);
    }
}
