/*
 * UTF-8 helpers: a processor strategy picked once at class load, a check that packs an unfinished
 * trailing byte sequence into an int state, and a count of a String's encoded bytes. Kind 1 is
 * picked only when unsafe array and buffer operations both exist and the code is not on an Android
 * device; otherwise kind 0.
 */
package unnamed;

public abstract class Utf8Processor {
    public static final Utf8ProcessorKind strategy;

    static {
        Utf8ProcessorKind processor;
        if (UnsafeFeatures.HAS_UNSAFE_ARRAY_OPERATIONS && UnsafeFeatures.HAS_UNSAFE_BYTEBUFFER_OPERATIONS && !AndroidRuntimeCheck.isOnAndroidDevice()) {
            processor = new Utf8ProcessorKind(1);
        } else {
            processor = new Utf8ProcessorKind(0);
        }
        strategy = processor;
    }

    /**
     * index must be at least 1, and limit - index may be 0, 1 or 2; a larger gap raises
     * AssertionError. The result is -1 when the bytes fail the checks, otherwise the bytes packed
     * as in the helpers below.
     */
    public static int partialIsValid(byte[] bytes, int index, int limit) {
        int b = bytes[index - 1];
        int remaining = limit - index;
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining == 2) {
                    return incompleteThreeByte(b, bytes[index], bytes[index + 1]);
                }
                throw new AssertionError();
            }
            return incompleteTwoByte(b, bytes[index]);
        }
        // With nothing after the lead byte, that byte is returned unless it exceeds -12; for
        // example, -10 gives -1.
        if (b > -12) {
            return -1;
        }
        return b;
    }

    /**
     * Starts from one byte per char; each char from 128 to 2047 adds 1 and each from 2048 adds 2,
     * and a valid surrogate pair adds 2 over its two chars, 4 bytes in all. Example: "aé€" gives 3
     * + 1 + 2 = 6.
     */
    public static int encodedLength(String sequence) {
        int type;
        int length = sequence.length();
        int i = 0;
        int i2 = 0;
        while (i2 < length && sequence.charAt(i2) < 128) {
            i2++;
        }
        int i4 = length;
        while (true) {
            if (i2 >= length) {
                break;
            }
            char current = sequence.charAt(i2);
            if (current < 2048) {
                i4 += (127 - current) >>> 31;
                i2++;
            } else {
                int length2 = sequence.length();
                while (i2 < length2) {
                    char charAt = sequence.charAt(i2);
                    if (charAt < 2048) {
                        i += (127 - charAt) >>> 31;
                        type = i2;
                        i2++;
                    } else {
                        i += 2;
                        type = i2;
                        if (55296 <= charAt && charAt <= 57343) {
                            // A surrogate that does not form a code point above the Basic
                            // Multilingual Plane is unpaired and throws with its index and the
                            // string length.
                            if (Character.codePointAt(sequence, i2) < 65536) {
                                throw new UnpairedSurrogateException(i2, length2);
                            }
                            type = i2 + 1;
                        }
                        i2 = type + 1;
                    }
                }
                i4 += i;
                break;
            }
        }
        // A total below length means the int overflowed; the message adds 2^32 to show the true
        // count.
        if (i4 >= length) {
            return i4;
        }
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (((long) i4) + 4294967296L));
    }

    public static int incompleteTwoByte(int i, int i2) {
        if (i <= -12 && i2 <= -65) {
            return i ^ (i2 << 8);
        }
        return -1;
    }

    public static int incompleteThreeByte(int i, int i2, int i3) {
        if (i <= -12 && i2 <= -65 && i3 <= -65) {
            return (i ^ (i2 << 8)) ^ (i3 << 16);
        }
        return -1;
    }
}
