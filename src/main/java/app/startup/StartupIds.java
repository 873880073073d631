/*
 * Holds the integer id of the string resource that marks a meta-data entry as a startup
 * initializer.
 */
package app.startup;

public final class StartupIds {
  public static final int androidx_startup = 2131755044;
}
