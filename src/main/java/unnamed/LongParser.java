package unnamed;

/**
 * Static utility methods pertaining to {@code long} or {@link Long} instances.
 *
 */
public abstract class LongParser extends PrimitiveUtils {
  /**
   * Parses the specified string as a signed decimal long value. The ASCII character {@code '-'}
   * (<code>'&#92;u002D'</code>) is recognized as the minus sign and {@code '+'} as the plus sign.
   *
   * <p>Unlike {@link Long#parseLong(String)}, this method returns {@code null} instead of throwing
   * an exception if parsing fails.
   *
   * @param string the string representation of a long value
   * @return the long value represented by {@code string}, or {@code null} if {@code string} has a
   *     length of zero or cannot be parsed as a long value
   * @throws NullPointerException if {@code string} is {@code null}
   */
  public static Long parseLong(String string) {
    string.getClass();
    RadixCheck.validate(10);

    if (string.length() == 0) {
      return null;
    }

    int i = 0;
    // Digits are accumulated as a negative number. Positive input may reach -Long.MAX_VALUE, and
    // negative input may reach Long.MIN_VALUE.
    long max = -9223372036854775807L;
    final boolean negative;
    char firstChar = string.charAt(0);
    // Only characters below '0' are treated as a sign. A lone sign returns null, as do other
    // characters.
    if (firstChar < '0') { // could be '-' or '+'
      if (string.length() == 1) {
        return null;
      }

      if (firstChar == '-') {
        negative = true;
        max = Long.MIN_VALUE;
      } else if (firstChar == '+') {
        negative = false;
      } else {
        return null;
      }
      i++;
    } else {
      negative = false;
    }

    long accum = 0;
    long maxOverRadix;
    long maxOverRadix2 = -256204778801521550L;
    for (; i < string.length(); i++) {
      int digit = Character.digit(string.charAt(i), 10);
      if (digit < 0) {
        return null;
      }
      // Above the initial bound no overflow is possible. The first time it is crossed, the bound
      // tightens to max / 10, and any later crossing fails.
      if (accum < maxOverRadix2) { // maxOverRadix2 = -256204778801521550
        if (maxOverRadix2 != -256204778801521550L) {
          return null;
        }
        maxOverRadix2 = max / 10L;
        if (accum < maxOverRadix2) {
          return null;
        }
      }
      maxOverRadix = accum * 10L;
      // For "9223372036854775807", accum -922337203685477580 times 10 is -...800. That is not
      // below max + 7, so the result is Long.MAX_VALUE; a last digit of 8 returns null.
      if (maxOverRadix < max + digit) {
        return null;
      }
      accum = maxOverRadix - digit;
    }

    return negative ? accum : -accum;
  }
}
