/*
 * Both fields stay null until initialize runs; only the application context is kept, so passing an
 * activity does not hold on to that activity.
 */
package lib.core.util;

import android.content.Context;

/**
 * The application context and package that lib.core's helpers use when no context is handed in.
 */
public final class AppSetup {
  public static Context context;
  public static String packageName;

  public static void initialize(Context context, String packageName) {
    AppSetup.context = context.getApplicationContext();
    AppSetup.packageName = packageName;
  }
}
