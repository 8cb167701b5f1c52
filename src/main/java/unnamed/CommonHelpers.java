package unnamed;

import java.util.Map;

/** Codecs' descriptor steps under the names FieldTagTripleEncoder calls, plus a message join. */
public abstract class CommonHelpers extends Codecs {
    public static Map annotationProperties(Class type, FieldOption value) {
        return property(type, value);
    }

    public static Map descriptorOf(Map properties) {
        return build(properties);
    }

    /** prefix followed by value. */
    public static String formatIntMessage(int value, String prefix) {
        return prefix + value;
    }
}
