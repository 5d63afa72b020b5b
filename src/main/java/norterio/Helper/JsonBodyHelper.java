/*
 * Static yes/no checks for validating values, apparently values taken from JSON bodies. The string
 * checks throw on null, except checkIsNull and checkIsNullOrBlankOrEmpty. The integer checks
 * compare against zero or against given bounds.
 */
package norterio.Helper;

public abstract class JsonBodyHelper
{
	public static boolean checkIsNull(Object object) {
		if (object == null) return true;
		return false;
	}

	public static boolean checkIsEmpty(String string) {
		if (string.isEmpty()) return true;
		return false;
	}

	public static boolean checkIsBlank(String string) {
		if (string.isBlank()) return true;
		return false;
	}

	public static boolean checkIsBlankOrEmpty(String string) {
		if (string.isEmpty() || string.isBlank()) return true;
		return false;
	}

	public static boolean checkIsNullOrBlankOrEmpty(String string) {
		// Short-circuiting means a null string stops at checkIsNull and never reaches isEmpty or
		// isBlank.
		if (checkIsNull(string) || checkIsBlankOrEmpty(string)) return true;
		return false;
	}

	/**
	 * Zero counts as positive here; use checkIsStrictlyPositive to reject it.
	 */
	public static boolean checkIsPositive(int value) {
		if (value >= 0) return true;
		return false;
	}

	public static boolean checkIsStrictlyPositive(int value) {
		if (value > 0) return true;
		return false;
	}

	public static boolean checkIsHigherThan(int value, int comparator) {
		if (value > comparator) return true;
		return false;
	}

	public static boolean checkIsEqual(int value, int comparator) {
		if (value == comparator) return true;
		return false;
	}

	/**
	 * Both bounds are excluded: value 5 with min 5 and max 10 gives false, while checkIsBetween
	 * gives true for the same input.
	 */
	public static boolean checkIsStrictlyBetween(int value, int min, int max) {
		if (min < value && value < max) return true;
		return false;
	}

	public static boolean checkIsBetween(int value, int min, int max) {
		if (min <= value && value <= max) return true;
		return false;
	}
}
