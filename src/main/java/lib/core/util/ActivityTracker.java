/*
 * Reports a screen view to Firebase Analytics: the activity's simple class name goes in
 * screen_name and its fully qualified name in screen_class.
 */
package lib.core.util;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ActivityTracker {
  /**
   * Logs a screen view named after the activity's class.
   */
  public static void track(Activity activity) {
    Bundle params = new Bundle();
    params.putString("screen_name", activity.getClass().getSimpleName());
    params.putString("screen_class", activity.getClass().getName());
    FirebaseAnalytics.getInstance(activity).logEvent("screen_view", params);
  }
}
