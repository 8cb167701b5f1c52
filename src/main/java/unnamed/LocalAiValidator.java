/*
 * Static checks that take an untyped value, confirm it is a String, Integer or Long of the
 * expected form, and return it. On a mismatch they call Failures.fail or Failures.failRequirement
 * and, if that returns, return null or 0. requireLocalAiId dispatches on how a split id starts and
 * reuses requireNumericString for its numeric parts, and requirePrefixedId ties a numeric value to
 * the prefix it is checked against. The four ArgPattern fields are built once in the static block
 * and shared by every call.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class LocalAiValidator {
	public static final ArgPattern stringValidator;
	public static final ArgPattern localAiValidator;
	public static final ArgPattern numberValidator;
	public static final ArgPattern nonEmptyValidator;
	/** Callers read it only so that this class and its patterns are loaded before they validate. */
	public static final ArgPattern ID_PATTERN;

	static {
		stringValidator = new ArgPattern("");
		localAiValidator = new ArgPattern("");
		numberValidator = new ArgPattern("");
		nonEmptyValidator = new ArgPattern("");
		ID_PATTERN = stringValidator;
	}

	public static String requireString(Object value) {
		String str = null;
		if (value instanceof String) {
			str = (String) value;
		}
		// A non-String and a non-matching String both end as null, so they reach the same failure.
		if (str == null || !localAiValidator.matches(str)) {
			str = null;
		}
		if (str != null) {
			return str;
		} else {
			Failures.fail();
			return null;
		}
	}

	public static String requireLocalAiId(Object id, String value) {
		String str = null;
		if (id instanceof String) {
			str = (String) id;
		}
		if (str != null) {
			// The length limit depends on the prefix: up to 88 characters with local-ai:,
			// otherwise up to 48, and a longer id fails the requirement before any splitting.
			if (str.length() <= (StringFunctions.startsWith(str, "local-ai:", false) ? 88 : 48)) {
				List v = StringFunctions.split(str, new char[]{});
				// Five parts led by local-ai: the parts returned by dropFirst each go through
				// requireNumericString.
				if (v.size() == 5 && Intrinsics.areEqual(v.get(0), "local-ai")) {
					Iterator it = CollectionUtils.dropFirst(v).iterator();
					while (it.hasNext()) {
						requireNumericString((String) it.next());
					}
					return str;
				} else if (v.size() == 2 && Intrinsics.areEqual(v.get(0), "")) {
					if (nonEmptyValidator.matches((CharSequence) v.get(1))) {
						return str;
					}
					Failures.failRequirement("Failed requirement.");
					return null;
				} else if (v.size() == 2 && Intrinsics.areEqual(v.get(0), "group")) {
					requireNumericString(v.get(1));
					return str;
				} else if (v.size() == 3 && Intrinsics.areEqual(v.get(0), "private")) {
					String a = requireNumericString(v.get(1));
					String b = requireNumericString(v.get(2));
					if (Long.parseLong(a) >= Long.parseLong(b)) {
						Failures.failRequirement("Failed requirement.");
						return null;
					}
					// value is dereferenced here, so it must not be null on this path.
					if (!value.equals(a) && !value.equals(b)) {
						Failures.failRequirement("Failed requirement.");
						return null;
					}
					return str;
				} else {
					Failures.fail();
					return null;
				}
			} else {
				Failures.failRequirement("Failed requirement.");
				return null;
			}
		} else {
			Failures.fail();
			return null;
		}
	}

	/**
	 * Only Integer and Long are accepted and widened to long; other Number types fail. Example:
	 * min 1 with Integer 0 fails the requirement, while Long 5 returns 5.
	 */
	public static long requireMinLong(long min, Object obj) {
		long value;
		if (obj instanceof Integer) {
			value = ((Number) obj).intValue();
		} else if (obj instanceof Long) {
			value = ((Number) obj).longValue();
		} else {
			Failures.fail();
			return 0;
		}
		if (value >= min) {
			return value;
		}
		Failures.failRequirement("Failed requirement.");
		return 0;
	}

	public static String requirePrefixedId(Object value, String prefix) {
		if (StringFunctions.startsWith(prefix, "", false)) {
			String str = null;
			if (value instanceof String) {
				str = (String) value;
			}
			if (str != null) {
				if (nonEmptyValidator.matches(str)) {
					return str;
				}
				Failures.fail();
				return null;
			}
			Failures.fail();
			return null;
		}
		// Otherwise value must pass requireNumericString, and with a local-ai: prefix the prefix
		// must end with a colon followed by exactly that string. Example: prefix local-ai:1:12
		// accepts value 12 but rejects 2, because the colon forces a whole-segment match.
		String numericString = requireNumericString(value);
		if (StringFunctions.startsWith(prefix, "local-ai:", false) && !prefix.endsWith(":".concat(numericString))) {
			Failures.failRequirement("Failed requirement.");
			return null;
		}
		return numericString;
	}

	public static String requireNumericString(Object value) {
		String str = null;
		if (value instanceof String) {
			str = (String) value;
		}
		if (str != null) {
			if (numberValidator.matches(str)) {
				Long parsed = LongParser.parseLong(str);
				// A null parse counts as 0, so strings LongParser cannot parse and strings that
				// parse to zero or less are both rejected.
				if ((parsed != null ? parsed.longValue() : 0L) <= 0L) {
					str = null;
				}
			} else {
				str = null;
			}
			if (str != null) {
				return str;
			}
			Failures.fail();
			return null;
		}
		Failures.fail();
		return null;
	}

	public static String requireNonEmptyString(Object value) {
		String str = null;
		if (value instanceof String) {
			str = (String) value;
		}
		if (str != null) {
			// Accepts only a String that stringValidator matches; anything else fails.
			if (stringValidator.matches(str)) {
				return str;
			}
			Failures.fail();
			return null;
		}
		Failures.fail();
		return null;
	}
}
