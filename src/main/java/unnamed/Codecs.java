package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the field descriptors of the encoders: a property (the FieldOption value under its type)
 * goes into a map, and the descriptor is the frozen copy of that map. The other names here and in
 * the subclasses are the same two steps as the encoder classes call them.
 */
public class Codecs {
    /** Starts a descriptor's properties with one entry. */
    public static Map property(Class type, FieldOption value) {
        Map properties = new HashMap();
        properties.put(type, value);
        return properties;
    }

    /** The descriptor: an unmodifiable copy, so later changes to the map do not reach it. */
    public static Map build(Map properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    public static Map register(Map properties) {
        return build(properties);
    }

    public static Map describe(Map properties) {
        return build(properties);
    }

    public static Map recordProperty(Class type, FieldOption value) {
        return property(type, value);
    }

    public static Map messageEncoding(Class type, FieldOption value) {
        return property(type, value);
    }

    public static Map fieldOf(Class type, FieldOption value) {
        return property(type, value);
    }

    public static Map describe(Class type, FieldOption value) {
        return property(type, value);
    }

    public static Map describeField(Class type, FieldOption value) {
        return property(type, value);
    }

    public static Map describeRecord(Class type, FieldOption value) {
        return property(type, value);
    }

    public static Map recordEncoding(Class type, FieldOption value) {
        return property(type, value);
    }

    public static Map recordFieldOf(Class type, FieldOption value) {
        return property(type, value);
    }

    public static Map fieldProperty(Class type, FieldOption value) {
        return property(type, value);
    }

    public static Map annotate(Class type, FieldOption value) {
        return property(type, value);
    }
}
