/*
 * Builds a one-entry analytics parameter Bundle, with the given string under the key "value".
 */
package lib.core.util;

import android.os.Bundle;

public final class EventParams {
  public static final String VALUE = "value";

  /**
   * The parameters of an event that carries one value.
   */
  public static Bundle paramsOf(String value) {
    Bundle params = new Bundle();
    params.putString(VALUE, value);
    return params;
  }
}
