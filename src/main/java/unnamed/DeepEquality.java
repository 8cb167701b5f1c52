/*
 * Compares and hashes values by content: primitive arrays, object arrays, lists and maps are
 * walked element by element, recursing through deepEquals and deepHashCode. Doubles and floats,
 * boxed or in arrays, go through doubleEquals and floatEquals, which treat -0.0 as 0.0 and any NaN
 * as equal to any NaN. deepHashCode applies the same normalization, so values that deepEquals
 * accepts get equal hashes. Anything else falls back to its own equals and hashCode.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class DeepEquality {
    public static boolean deepEquals(Object a, Object b) {
        Object objectA = a;
        Object objectB = b;
        // The same reference, including two nulls, is equal without looking inside.
        if (objectA == objectB) {
            return true;
        }
        if (objectA == null || objectB == null) {
            return false;
        }
        if ((objectA instanceof byte[]) && (objectB instanceof byte[])) {
            return Arrays.equals((byte[]) objectA, (byte[]) objectB);
        }
        if ((objectA instanceof int[]) && (objectB instanceof int[])) {
            return Arrays.equals((int[]) objectA, (int[]) objectB);
        }
        if ((objectA instanceof long[]) && (objectB instanceof long[])) {
            return Arrays.equals((long[]) objectA, (long[]) objectB);
        }
        // Double arrays of different length skip this branch and reach the final equals, which for
        // two distinct arrays compares references and so returns false.
        if ((objectA instanceof double[]) && (objectB instanceof double[]) && ((double[]) objectA).length == ((double[]) objectB).length) {
            double[] arrayA = (double[]) objectA;
            double[] arrayB = (double[]) objectB;
            for (int i = 0; i < arrayA.length; i++) {
                if (!DeepEquality.doubleEquals(arrayA[i], arrayB[i])) {
                    return false;
                }
            }
            return true;
        }
        if ((objectA instanceof float[]) && (objectB instanceof float[]) && ((float[]) objectA).length == ((float[]) objectB).length) {
            float[] arrayA = (float[]) objectA;
            float[] arrayB = (float[]) objectB;
            for (int i = 0; i < arrayA.length; i++) {
                if (!DeepEquality.floatEquals(arrayA[i], arrayB[i])) {
                    return false;
                }
            }
            return true;
        }
        if ((objectA instanceof Object[]) && (objectB instanceof Object[]) && ((Object[]) objectA).length == ((Object[]) objectB).length) {
            Object[] arrayA = (Object[]) objectA;
            Object[] arrayB = (Object[]) objectB;
            for (int i = 0; i < arrayA.length; i++) {
                if (!DeepEquality.deepEquals(arrayA[i], arrayB[i])) {
                    return false;
                }
            }
            return true;
        }
        // Lists are walked in order, so [1, 2] and [2, 1] differ; a size mismatch falls through to
        // the list's own equals.
        if ((objectA instanceof List) && (objectB instanceof List) && ((List) objectA).size() == ((List) objectB).size()) {
            Iterator iteratorA = ((List) objectA).iterator();
            Iterator iteratorB = ((List) objectB).iterator();
            while (iteratorA.hasNext() && iteratorB.hasNext()) {
                if (!DeepEquality.deepEquals(iteratorA.next(), iteratorB.next())) {
                    return false;
                }
            }
            return true;
        }
        if ((objectA instanceof Map) && (objectB instanceof Map) && ((Map) objectA).size() == ((Map) objectB).size()) {
            // Keys are matched by a linear scan with deepEquals rather than by lookup, because a
            // key such as a byte[] would not be found through its reference-based hashCode and
            // equals; the cost is one pass over the other map for each entry.
            for (Map.Entry entryA : (Set<Map.Entry>) ((Map) objectA).entrySet()) {
                Object objectKey = entryA.getKey();
                // The first entry of the other map with an equal key decides the match
                Iterator iterator = ((Map) objectB).entrySet().iterator();
                Map.Entry entryB;
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                    entryB = (Map.Entry) iterator.next();
                } while (!DeepEquality.deepEquals(objectKey, entryB.getKey()));
                if (!DeepEquality.deepEquals(entryA.getValue(), entryB.getValue())) {
                    return false;
                }
            }
            return true;
        }
        // Both must be Double; a Double against a Float reaches Double.equals and is unequal.
        if ((objectA instanceof Double) && (objectB instanceof Double)) {
            return DeepEquality.doubleEquals(((Number) objectA).doubleValue(), ((Number)objectB).doubleValue());
        }
        if ((objectA instanceof Float) && (objectB instanceof Float)) {
            return DeepEquality.floatEquals(((Number) objectA).floatValue(), ((Number)objectB).floatValue());
        }
        return objectA.equals(objectB);
    }

    public static int deepHashCode(Object obj) {
        if (obj == null) {
            return 0;
        }
        if (obj instanceof byte[]) {
            return Arrays.hashCode((byte[])obj);
        }
        if (obj instanceof int[]) {
            return Arrays.hashCode((int[])obj);
        }
        if (obj instanceof long[]) {
            return Arrays.hashCode((long[])obj);
        }
        if (obj instanceof double[]) {
            // Uses the same 31-based formula as Arrays.hashCode, but -0.0 is folded into 0.0 first
            // so it hashes like 0.0, matching doubleEquals; NaNs hash alike because
            // Double.hashCode uses canonical NaN bits.
            int result = 1;
            for (double element : (double[]) obj) {
                int elementHash = Double.valueOf(element == 0.0 ? 0.0 : element).hashCode();
                result = 31 * result + elementHash;
            }
            return result;
        }
        if (obj instanceof float[]) {
            int result = 1;
            for (float element : (float[]) obj) {
                int elementHash = Float.valueOf(element == 0.0f ? 0.0f : element).hashCode();
                result = 31 * result + elementHash;
            }
            return result;
        }
        if (obj instanceof Object[]) {
            int result = 1;
            for (Object element : (Object[]) obj) {
                result = 31 * result + DeepEquality.deepHashCode(element);
            }
            return result;
        }
        if (obj instanceof List) {
            // Order-dependent: for [a, b] the result is 31 * (31 + hash(a)) + hash(b).
            int result = 1;
            for (Object element : (List<?>) obj) {
                result = 31 * result + DeepEquality.deepHashCode(element);
            }
            return result;
        }
        if (obj instanceof Map) {
            int result = 0;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
                // Multiplication binds tighter than ^, so each entry adds (31 * keyHash) ^
                // valueHash; summing makes the result independent of iteration order, as the
                // key-matching equality requires.
                result += 31 * DeepEquality.deepHashCode(entry.getKey()) ^ DeepEquality.deepHashCode(entry.getValue());
            }
            return result;
        }
        if (obj instanceof Double) {
            // After -0.0 is folded into 0.0, this gives the same value as Double.hashCode.
            double v = ((Double) obj == 0.0 ? 0.0 : (Double) obj);
            long bits = Double.doubleToLongBits(v);
            return (int) (bits ^ bits >>> 32);
        }
        if (obj instanceof Float) {
            float v = ((Float) obj == 0.0f ? 0.0f : (Float) obj);
            return Float.floatToIntBits(v);
        }
        return obj.hashCode();
    }

    public static boolean doubleEquals(double d1, double d2) {
        // -0.0 == 0.0 is true, so -0.0 becomes 0.0; doubleEquals(-0.0, 0.0) compares 0.0 with 0.0
        // and returns true.
        double d1NonNegativeZero = d1 == 0.0 ? 0.0 : d1;
        double d2NonNegativeZero = d2 == 0.0 ? 0.0 : d2;
        if (d1NonNegativeZero == d2NonNegativeZero) {
            return true;
        }
        // NaN never equals itself under ==, so two NaNs are caught here: doubleEquals(NaN, NaN) is
        // true.
        return Double.isNaN(d1) && Double.isNaN(d2);
    }

    /**
     * Same rules as doubleEquals, at float precision.
     */
    public static boolean floatEquals(float f1, float f2) {
        float f1NonNegativeZero = f1 == 0.0f ? 0.0f : f1;
        float f2NonNegativeZero = f2 == 0.0f ? 0.0f : f2;
        if (f1NonNegativeZero == f2NonNegativeZero) {
            return true;
        }
        return Float.isNaN(f1) && Float.isNaN(f2);
    }
}
