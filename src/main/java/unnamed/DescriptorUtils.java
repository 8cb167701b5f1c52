package unnamed;

import java.util.Map;

/** Codecs' descriptor steps under the names two encoder classes call. */
public abstract class DescriptorUtils extends Codecs {
    public static Map withProperty(Class type, FieldOption value) {
        return property(type, value);
    }
}
