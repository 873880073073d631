/*
 * Parses numbers leniently from form text.
 */
package lib.core.util;

public final class NumberParser {
  /**
   * The number in the text, or 0 for empty or unparsable text.
   */
  public static double parseDouble(String text) {
    try {
      // Trimming lets " 2.5 " give 2.5; a null text is not handled and throws.
      return Double.parseDouble(text.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
