/*
 * Builds layout params for form rows added to a vertical LinearLayout in code; each call returns a
 * new object, so changing one row's params leaves the others alone.
 */
package app.core.util;

import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class Layouts {
  /**
   * Full width, wrapped height: one form row in a vertical LinearLayout.
   */
  public static LinearLayout.LayoutParams fieldParams() {
    return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }
}
