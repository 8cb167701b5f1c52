/*
 * Validates request arguments: an accuracy that must be 1 or 100, a list of content URI strings
 * with no duplicates, and single URIs checked for their authority. Failures are reported through
 * Failures.fail, after which the methods return 0 or null.
 */
package unnamed;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public abstract class RequestValidator {

  public static int parseAccuracy(Object accuracy) {
    int value;
    // Accepts Integer or Long; a Long is checked against 1 and 100 before narrowing, so a large
    // value cannot wrap into range.
    if (accuracy instanceof Integer) {
      value = ((Number) accuracy).intValue();
    } else {
      if (!(accuracy instanceof Long)) {
        Failures.fail();
        return 0;
      }
      if (!accuracy.equals(1L) && !accuracy.equals(100L)) {
        Failures.fail("Failed requirement.");
        return 0;
      }
      value = (int) ((Number) accuracy).longValue();
    }
    if (value != 1 && value != 100) {
      Failures.fail("Failed requirement.");
      return 0;
    }
    return value;
  }

  public static List buildList(
      int accuracy,
      String originalUri,
      int count,
      String tag,
      IndexFunction extractor
  ) {
    // Validates the accuracy, which then bounds count; e.g. accuracy 1 allows at most one
    // extracted item, so count 2 fails.
    parseAccuracy(accuracy);
    if (count < 0 || count > accuracy) {
      Failures.fail("Failed requirement.");
      return null;
    }
    List result;
    // With count 0 the list holds only the original URI; otherwise the extractor supplies one
    // value per index from 0 to count-1.
    if (count == 0) {
      result = CollectionUtils.singletonList(requireUri(originalUri, tag));
    } else {
      ArrayList items = new ArrayList<>(count);
      result = items;
      for (int i = 0; i < count; i++) {
        items.add(requireUri(extractor.invoke(Integer.valueOf(i)), tag));
      }
    }

    // every entry must be unique
    if (CollectionUtils.toSet(result).size() != result.size()) {
      Failures.fail("Failed requirement.");
      return null;
    }
    return result;
  }

  public static String requireUri(Object value, String tag) {
    // Non-string values fail; strings must pass the content URI authority check, and a
    // URISyntaxException from it becomes an IllegalArgumentException.
    String candidate = value instanceof String ? (String) value : null;

    if (candidate != null) {
      try {
        // lets the undeclared URISyntaxException be caught below
        if (false) {
          throw (URISyntaxException) null;
        }
        ArgumentChecks.checkContentUriAuthority(candidate, tag);
        return candidate;
      } catch (URISyntaxException e) {
        throw new IllegalArgumentException(e);
      }
    } else {
      Failures.fail();
      return null;
    }
  }
}
