/*
 * Assigns case numbers to JSON token kinds by ordinal: BEGIN_ARRAY 1, BEGIN_OBJECT 2, STRING 3,
 * NUMBER 4, BOOLEAN 5 and NULL 6, with every other token left at 0. Each assignment is guarded
 * separately, so a constant missing at run time leaves its slot 0 instead of failing class
 * initialization.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

public abstract class JsonTokenTypeMap {
    public static final int[] $SwitchMap$unnamed$ed1 = new int[JsonToken.values().length];

    static {
        try {
            $SwitchMap$unnamed$ed1[JsonToken.BEGIN_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ed1[JsonToken.BEGIN_OBJECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ed1[JsonToken.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ed1[JsonToken.NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ed1[JsonToken.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ed1[JsonToken.NULL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
