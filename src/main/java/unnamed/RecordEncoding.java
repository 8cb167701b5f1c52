package unnamed;

import java.lang.annotation.Annotation;

/**
 * A FieldOption value made at run time: a field's number and integer policy, kept as a property
 * of the field's descriptor.
 */
public class RecordEncoding implements FieldOption {
    private final int version;
    private final RecordPolicy mode;

    public RecordEncoding(int version, RecordPolicy mode) {
        this.version = version;
        this.mode = mode;
    }

    @Override
    public final int version() {
        return version;
    }

    @Override
    public final RecordPolicy mode() {
        return mode;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return FieldOption.class;
    }
}
