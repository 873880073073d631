/*
 * Whitespace cleanup for string arrays that changes the caller's array instead of returning a
 * copy.
 */
package util;

public final class StringArrays {
  /**
   * Trims every entry in place; null entries stay null.
   */
  public static void normalize(String[] values) {
    for (int i = 0; i < values.length; i++) {
      if (values[i] != null) {
        values[i] = values[i].trim();
      }
    }
  }
}
