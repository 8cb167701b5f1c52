package unnamed;

import java.util.Map;

/**
 * Codecs' descriptor steps under the names the encoder classes call, plus the string joins that
 * shrunk code calls through this name.
 */
public abstract class StringFormatter extends Codecs {
    public static Map toMap(Map properties) {
        return build(properties);
    }

    public static Map freeze(Map properties) {
        return build(properties);
    }

    public static Map fieldEntry(Class type, FieldOption value) {
        return property(type, value);
    }

    public static Map encodingDescriptor(Class type, FieldOption value) {
        return property(type, value);
    }

    public static Map withOption(Class type, FieldOption value) {
        return property(type, value);
    }

    public static Map withEncoding(Class type, FieldOption value) {
        return property(type, value);
    }

    public static Map optionDescriptor(Class type, FieldOption value) {
        return property(type, value);
    }

    public static Map entryOf(Class type, FieldOption value) {
        return property(type, value);
    }

    public static Map descriptor(Class type, FieldOption value) {
        return property(type, value);
    }

    public static Map annotationMap(Class type, FieldOption value) {
        return property(type, value);
    }

    public static Map recordAnnotationMap(Class type, FieldOption value) {
        return property(type, value);
    }

    public static Map entry(Class type, FieldOption value) {
        return property(type, value);
    }

    /** prefix followed by value. */
    public static String format(int value, String prefix) {
        return prefix + value;
    }

    /** Appends text and value to builder and returns the whole text. */
    public static String appendToString(StringBuilder builder, String text, String value) {
        return builder.append(text).append(value).toString();
    }
}
