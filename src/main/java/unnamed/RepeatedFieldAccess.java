package unnamed;

/** Repeated-field handling of the lite runtime. */
public final class RepeatedFieldAccess {
    public void makeImmutable(Object list) {
        if (list instanceof ProtoArrayList) {
            ((ProtoArrayList) list).makeImmutable();
        }
    }
}
