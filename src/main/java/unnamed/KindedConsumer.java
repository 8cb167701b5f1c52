package unnamed;

import android.view.Surface;

/** A consumer whose kind picks its job. Kind 1: the camera is done with a surface, so it is released. */
public final class KindedConsumer implements ValueConsumer {
    public final int kind;
    public final Object target;

    public KindedConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
                ((Surface) target).release();
                return;
            default:
                throw new IllegalStateException("No consumer of kind " + kind);
        }
    }
}
