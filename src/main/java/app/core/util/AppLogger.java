/*
 * Sends a caught throwable to Android's error log; a throwable without a message is logged with
 * the text "null".
 */
package app.core.util;

import android.util.Log;

public final class AppLogger {
  /**
   * Logs the throwable, with its stack trace, as an error under the tag.
   */
  public static void log(String tag, Throwable throwable) {
    Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
  }
}
